/*
 * Fetches the user list each time the view is created and shows it in a vertical list with
 * dividers. onCreateView wires the list and calls getUsers, which sends the stored user id as a
 * header and tags the request 3355. onResponse and onFailure act only for that code, and only
 * while the fragment is still attached. The shared users list is refilled in place, and the inner
 * adapter reads it directly, so every change is followed by notifyDataSetChanged.
 */
package com.meldadex.applopfeedapp.users;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.meldadex.R;
import com.meldadex.applopfeedapp.models.appusermodel.AppUserModelPost;
import com.meldadex.applopfeedapp.models.appusermodel.AppUserPost;
import com.meldadex.applopfeedapp.network.ApiInterfacePost;
import com.meldadex.applopfeedapp.network.RestHttpApiClientPost;
import com.meldadex.applopfeedapp.networkserverAPI.CallToServerDataPost;
import com.meldadex.applopfeedapp.networkserverAPI.NetworkCallInterfacePost;
import com.meldadex.utils.AppSharedPreference;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;

/**
 * "App Users" in AppFeaturesActivityPost: the mobile users of the owner's app (myMobileUsers),
 * one row each with name and mobile number.
 */
public class TransactionFragmentNewPost extends Fragment implements NetworkCallInterfacePost {

    RecyclerView recyclerView;
    ProgressBar progressBar;
    TextView emptyData;
    /**
     * Owned by the fragment and read directly by UsersAdapter. It is cleared and refilled but
     * never replaced, so the adapter always sees the current contents.
     */
    List<AppUserPost> users = new ArrayList<>();
    UsersAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_list_progress, container, false);
        recyclerView = (RecyclerView) view.findViewById(R.id.recyclerview);
        progressBar = (ProgressBar) view.findViewById(R.id.progress_bar);
        emptyData = (TextView) view.findViewById(R.id.empty_data);
        // The text is set up front; whether it is visible is decided only once the request ends.
        emptyData.setText("No users yet");
        adapter = new UsersAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        recyclerView.addItemDecoration(new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL));
        recyclerView.setAdapter(adapter);
        // Runs on every onCreateView, so coming back from the back stack fetches again and
        // replaces the list.
        getUsers();
        return view;
    }

    private void getUsers() {
        HashMap<String, String> header = new HashMap<>();
        // The header value is the saved preference read on every request, so a changed preference
        // takes effect on the next load.
        header.put("userid", AppSharedPreference.getPreferences(getActivity(), "meldadex"));
        Call<AppUserModelPost> call = RestHttpApiClientPost.getClient().create(ApiInterfacePost.class).getAppUsers(header);
        // 3355 is the code both callbacks below compare against; changing it here means changing
        // it there too.
        new CallToServerDataPost(getActivity(), this, 3355).callToServerData(call);
    }

    @Override
    public void onResponse(Object responseData, int identifier) {
        // isAdded drops replies that arrive after the fragment has left its activity, when
        // getActivity() is null and the views are no longer shown.
        if (identifier == 3355 && isAdded()) {
            progressBar.setVisibility(View.GONE);
            AppUserModelPost model = (AppUserModelPost) responseData;
            // Cleared before adding so a repeated reply never duplicates rows.
            users.clear();
            // A success flag of false and a null data list both end with an empty list, which
            // shows the "No users yet" text below.
            if (model.getSuccess() && model.getData() != null) {
                users.addAll(model.getData());
            }
            adapter.notifyDataSetChanged();
            emptyData.setVisibility(users.isEmpty() ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void onFailure(Object errorData, int identifier) {
        if (identifier == 3355 && isAdded()) {
            progressBar.setVisibility(View.GONE);
            // Any failure, including a non-success HTTP status, shows the same text as a reply
            // with no users, and rows already in the list stay.
            emptyData.setVisibility(View.VISIBLE);
        }
    }

    class UsersAdapter extends RecyclerView.Adapter<UsersAdapter.UserViewHolder> {

        @Override
        public UserViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Uses the platform two-line list item, with text1 for the name and text2 for the
            // mobile number, as wired in UserViewHolder.
            return new UserViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(android.R.layout.simple_list_item_2, parent, false));
        }

        @Override
        public void onBindViewHolder(UserViewHolder holder, int position) {
            AppUserPost user = users.get(position);
            // Falls back to the mobile number when the name is null, so that row shows the number
            // on both lines.
            holder.name.setText(user.getName() != null ? user.getName() : user.getMobile());
            holder.mobile.setText(user.getMobile());
        }

        @Override
        public int getItemCount() {
            return users.size();
        }

        class UserViewHolder extends RecyclerView.ViewHolder {
            TextView name, mobile;

            UserViewHolder(View itemView) {
                super(itemView);
                name = (TextView) itemView.findViewById(android.R.id.text1);
                mobile = (TextView) itemView.findViewById(android.R.id.text2);
            }
        }
    }
}
