/*
 * UpdatesActivityPost variant for contest entries. It adds the contest hashtag to the description
 * and never loads shared content.
 */
package com.meldadex.applopfeedapp;

/**
 * UpdatesActivityPost for a contest entry: the post carries the contest hashtag from the
 * "text_hash_tag" extra, which is what the contest feed searches for. Entries are text, image or
 * camera posts only, so shared content is not taken over.
 */
public class ContestUpdatesActivityPost extends UpdatesActivityPost {

    /**
     * Empty on purpose, so nothing from a share intent is loaded.
     */
    @Override
    protected void loadSharedContent() {
    }

    /**
     * The hashtag alone is no entry: without text or a picture the description stays empty, so
     * the post is refused as an empty one.
     */
    @Override
    protected String postDescription() {
        String description = super.postDescription();
        String hashTag = getIntent().getStringExtra("text_hash_tag");
        // With description "Nice shot" and hashtag "#c1" the result is "Nice shot #c1". An empty
        // description with a picture gives "#c1" after trim. Text that already contains "#c1" is
        // returned unchanged, and so is everything when the extra is missing.
        if (hashTag == null || (description.equals("") && mediaUri == null) || description.contains(hashTag)) {
            return description;
        }
        return (description + " " + hashTag).trim();
    }
}
