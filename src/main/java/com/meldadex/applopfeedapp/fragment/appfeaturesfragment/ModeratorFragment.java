/*
 * Lists the user's app posts awaiting moderation and lets the moderator flip each one's approval
 * state. PostPagesFragment drives the paging, and this class supplies the per-page request and the
 * layout. The adapter is given this fragment and calls approvePosts when its switch changes.
 * Approval replies use request code 5556 and are handled here. Every other reply, such as a page
 * load, goes to the base class, which keeps control of the inherited view and post list.
 */
package com.meldadex.applopfeedapp.fragment.appfeaturesfragment;

import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.meldadex.R;
import com.meldadex.applopfeedapp.adapters.SharePostAdapter;
import com.meldadex.applopfeedapp.fragment.PostPagesFragment;
import com.meldadex.applopfeedapp.models.loginmodel.LoginResponsePost;
import com.meldadex.applopfeedapp.models.posts.PostModelPost;
import com.meldadex.applopfeedapp.models.posts.PostResponsePost;
import com.meldadex.applopfeedapp.network.ApiInterfacePost;
import com.meldadex.applopfeedapp.network.RestHttpApiClientPost;
import com.meldadex.applopfeedapp.networkserverAPI.CallToServerDataPost;
import com.meldadex.applopfeedapp.utils.UtilityPost;
import com.meldadex.utils.AppSharedPreference;

import java.util.HashMap;

import retrofit2.Call;

/**
 * Posts of the user's app waiting for a moderator. The adapter's switch approves or disapproves a
 * post through approvePosts.
 */
public class ModeratorFragment extends PostPagesFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated view is kept in the inherited field because approval messages are shown as
        // snackbars on it.
        view = inflater.inflate(R.layout.fragment_moderator, container, false);
        showPages(new SharePostAdapter(getActivity(), posts, getActivity(), this, false, true));
        return view;
    }

    @Override
    protected Call<PostResponsePost> pageCall(String page) {
        HashMap<String, String> headerMap = new HashMap<>();
        // Each page request identifies the user through the stored user id, and the page string is
        // passed through unchanged.
        headerMap.put("userid", AppSharedPreference.getPreferences(getActivity(), "USER_ID"));
        return RestHttpApiClientPost.getClient().create(ApiInterfacePost.class).getUserPostModerator(headerMap, page);
    }

    /**
     * Sends the post's new approval state (already set on the model by the adapter).
     */
    public void approvePosts(PostModelPost postModel) {
        HashMap<String, String> headerMap = new HashMap<>();
        headerMap.put("USERID", AppSharedPreference.getPreferences(getActivity(), "USER_ID"));
        HashMap<String, String> params = new HashMap<>();
        params.put("post_id", postModel.getPost_id());
        // The flag goes as text, for example "true" once the switch is turned on.
        params.put("is_approved", String.valueOf(postModel.isIs_approved()));
        Call<LoginResponsePost> call = RestHttpApiClientPost.getClient().create(ApiInterfacePost.class).approveposts(headerMap, params);
        new CallToServerDataPost(getActivity(), this, 5556).callToServerData(call, view);
    }

    @Override
    public void onResponse(Object response, int requestcode) {
        if (requestcode == 5556) {
            // A successful approval shows nothing. Only a reply that reports failure shows the
            // message, and the switch keeps whatever state the adapter gave it.
            if (!((LoginResponsePost) response).getSuccess()) {
                UtilityPost.showSnackBarMessage(view, getString(R.string.wrong), Snackbar.LENGTH_SHORT);
            }
        } else {
            super.onResponse(response, requestcode);
        }
    }

    @Override
    public void onFailure(Object response, int requestcode) {
        if (requestcode == 5556) {
            UtilityPost.showSnackBarMessage(view, getString(R.string.wrong), Snackbar.LENGTH_SHORT);
        } else {
            super.onFailure(response, requestcode);
        }
    }
}
