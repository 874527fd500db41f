// Stand-in for Crashlytics Answers (Fabric): a share event.
package com.crashlytics.android.answers;

/**
 * In this stub the values are dropped, while Answers keeps them.
 */
public class ShareEvent extends AnswersEvent<ShareEvent> {

    public ShareEvent putMethod(String method) {
        return put("method", method);
    }

    public ShareEvent putContentName(String contentName) {
        return put("contentName", contentName);
    }

    public ShareEvent putContentType(String contentType) {
        return put("contentType", contentType);
    }

    public ShareEvent putContentId(String contentId) {
        return put("contentId", contentId);
    }
}
