/*
 * Builds a home screen with horizontal rows of featured banners, events, community posts and
 * community videos, plus a four-column grid of app-setting tiles. onAttach keeps the host
 * activity, and onCreateView inflates and binds the layout. onActivityCreated creates the lists
 * and adapters, then starts the server request tagged 1022. onResponse reads the first data
 * element: it fills the banner and event rows and builds a master tile list from fixed tiles and
 * selected server settings. It trims that list to seven tiles plus a "More" tile for the grid.
 * onFailure only hides the progress bar.
 */
package com.meldadex.applopfeedapp.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meldadex.R;
import com.meldadex.applopfeedapp.adapters.CommunityPostRvAdapter;
import com.meldadex.applopfeedapp.adapters.CommunityVideoRvAdapter;
import com.meldadex.applopfeedapp.adapters.EventsRvAdapter;
import com.meldadex.applopfeedapp.adapters.FeaturedBannerRvAdapter;
import com.meldadex.applopfeedapp.adapters.VasAppFragmentAdapterPost;
import com.meldadex.applopfeedapp.models.customer.model.DatumPost;
import com.meldadex.applopfeedapp.models.homescreen.Banner;
import com.meldadex.applopfeedapp.models.homescreen.Event;
import com.meldadex.applopfeedapp.models.homescreen.HomeScreenResponseModel;
import com.meldadex.applopfeedapp.networkserverAPI.HomeScreenApiPost;
import com.meldadex.applopfeedapp.networkserverAPI.NetworkCallInterfacePost;
import com.meldadex.applopfeedapp.utils.AppPreferencePost;
import com.meldadex.utils.AppSharedPreference;

import java.util.ArrayList;
import java.util.List;

public class HomeScreenNewUiFragment extends Fragment implements NetworkCallInterfacePost {

  @BindView(R.id.progressBarstatus)
  protected ProgressBar progressBarstatus;

  @BindView(R.id.cardview_events)
  protected RelativeLayout cardview_events;
  @BindView(R.id.cardview_featured_banner)
  protected RelativeLayout cardview_featured_banner;
  @BindView(R.id.cardview_app_settings)
  protected RelativeLayout cardview_app_settings;

  @BindView(R.id.home_screen_empty_text)
  protected TextView home_screen_empty_text;

  /**
   * Cached root view; onCreateView inflates only while this is null and returns the same instance
   * on later calls for this fragment object.
   */
  View mView;



  @BindView(R.id.rv_community_video)
  protected RecyclerView rv_community_video;
  @BindView(R.id.rv_community_video1)
  protected RecyclerView rv_community_video1;
  @BindView(R.id.rv_community_video2)
  protected RecyclerView rv_community_video2;
  @BindView(R.id.rv_community_video3)
  protected RecyclerView rv_community_video3;
  @BindView(R.id.rv_community_video4)
  protected RecyclerView rv_community_video4;
  @BindView(R.id.rv_community_video5)
  protected RecyclerView rv_community_video5;
  @BindView(R.id.rv_community_video6)
  protected RecyclerView rv_community_video6;
  @BindView(R.id.rv_community_post)
  protected RecyclerView rv_community_post;
  @BindView(R.id.rv_events)
  protected RecyclerView rv_events;

  @BindView(R.id.rv_featured_banner)
  protected RecyclerView rv_featured_banner;
  @BindView(R.id.rv_app_settings)
  protected RecyclerView rv_app_settings;






  private CommunityPostRvAdapter mCommunityPostRvAdapter;
  private CommunityVideoRvAdapter mCommunityVideoRvAdapter;
  private CommunityVideoRvAdapter mCommunityVideoRvAdapter1;
  private CommunityVideoRvAdapter mCommunityVideoRvAdapter2;
  private CommunityVideoRvAdapter mCommunityVideoRvAdapter3;
  private CommunityVideoRvAdapter mCommunityVideoRvAdapter4;
  private CommunityVideoRvAdapter mCommunityVideoRvAdapter5;
  private CommunityVideoRvAdapter mCommunityVideoRvAdapter6;

  private EventsRvAdapter mEventsRvAdapter;

  private FeaturedBannerRvAdapter mFeaturedBannerRvAdapter;



  /**
   * The code clears and refills these list objects in place and then notifies their adapters,
   * instead of handing new lists to the adapters.
   */
  private List<Event> mListCommunityPost;
  private List<Event> mListCommunityVideo;
  private List<Event> mListEvent;
  private List<Banner> mListFeaturedBanner;
  /**
   * mMainVasList holds every tile built in onResponse; vasList is what the grid adapter was given,
   * either the first seven tiles plus a "More" tile or the whole master list.
   */
  private List<DatumPost> vasList, mMainVasList;
  private VasAppFragmentAdapterPost mGstCustomerRvAdapter;

  /**
   * Set in onAttach and used as the Context for adapters and layout managers; the cast throws
   * ClassCastException if the fragment is attached to a Context that is not an Activity.
   */
  private Activity mActivity;

  public HomeScreenNewUiFragment() {
    // Required empty public constructor
  }


  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    mActivity = (Activity) context;
  }

  @Nullable
  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

    // Inflating once and reusing mView keeps the same view hierarchy on later calls; the bind
    // below then re-points the @BindView fields at views inside it.
    if (mView == null) {
      mView = inflater.inflate(R.layout.fragment_home_screen_new_ui, container, false);
    }
    ButterKnife.bind(this, mView);

    return mView;
  }

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);


  }

  @Override
  public void onActivityCreated(@Nullable Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);

    // New lists are made on each call, so adapters must be built after this point; any adapter
    // built from an older list would keep that older list.
    vasList= new ArrayList<>();
    mMainVasList=new ArrayList<>();
    mListFeaturedBanner=new ArrayList<>();
    mListEvent=new ArrayList<>();
    mListCommunityPost=new ArrayList<>();
    mListCommunityVideo=new ArrayList<>();

    mFeaturedBannerRvAdapter=new FeaturedBannerRvAdapter(mActivity,null,mListFeaturedBanner);
    rv_featured_banner.setAdapter(mFeaturedBannerRvAdapter);
    rv_featured_banner.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false));
    rv_featured_banner.setItemAnimator(new DefaultItemAnimator());
    rv_featured_banner.setNestedScrollingEnabled(false);


    // The grid adapter gets the fragment itself as its second argument, unlike the other adapters,
    // which get null; with four columns, eight tiles fill exactly two rows.
    mGstCustomerRvAdapter = new VasAppFragmentAdapterPost(getActivity(), this, vasList);
    GridLayoutManager gridLayoutManagervas = new GridLayoutManager(mActivity, 4);

    rv_app_settings.setAdapter(mGstCustomerRvAdapter);
    rv_app_settings.setLayoutManager(gridLayoutManagervas);
    rv_app_settings.setItemAnimator(new DefaultItemAnimator());
    rv_app_settings.setNestedScrollingEnabled(false);


    mEventsRvAdapter=new EventsRvAdapter(mActivity,null,mListEvent);
    rv_events.setAdapter(mEventsRvAdapter);
    rv_events.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false));
    rv_events.setItemAnimator(new DefaultItemAnimator());
    rv_events.setNestedScrollingEnabled(false);

    // Ten empty Event placeholders go into each community list, so each community row shows ten
    // items before any data arrives; these rows are never refilled from the server response.
    for(int i=0;i<10;i++){
      mListCommunityPost.add(new Event());
      mListCommunityVideo.add(new Event());
    }
    //community post
    mCommunityPostRvAdapter=new CommunityPostRvAdapter(mActivity,null,mListCommunityPost);
    rv_community_post.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false));
    rv_community_post.setItemAnimator(new DefaultItemAnimator());
    rv_community_post.setNestedScrollingEnabled(false);
    rv_community_post.setAdapter(mCommunityPostRvAdapter);

    //community videos
    mCommunityVideoRvAdapter=new CommunityVideoRvAdapter(mActivity,null,mListCommunityVideo);
    rv_community_video.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false));
    rv_community_video.setItemAnimator(new DefaultItemAnimator());
    rv_community_video.setNestedScrollingEnabled(false);
    rv_community_video.setAdapter(mCommunityVideoRvAdapter);

    //community videos
    mCommunityVideoRvAdapter1=new CommunityVideoRvAdapter(mActivity,null,mListCommunityVideo);
    rv_community_video1.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false));
    rv_community_video1.setItemAnimator(new DefaultItemAnimator());
    rv_community_video1.setNestedScrollingEnabled(false);
    rv_community_video1.setAdapter(mCommunityVideoRvAdapter1);

    //community videos
    mCommunityVideoRvAdapter2=new CommunityVideoRvAdapter(mActivity,null,mListCommunityVideo);
    rv_community_video2.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false));
    rv_community_video2.setItemAnimator(new DefaultItemAnimator());
    rv_community_video2.setNestedScrollingEnabled(false);
    rv_community_video2.setAdapter(mCommunityVideoRvAdapter2);

    //community videos
    mCommunityVideoRvAdapter3=new CommunityVideoRvAdapter(mActivity,null,mListCommunityVideo);
    rv_community_video3.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false));
    rv_community_video3.setItemAnimator(new DefaultItemAnimator());
    rv_community_video3.setNestedScrollingEnabled(false);
    rv_community_video3.setAdapter(mCommunityVideoRvAdapter3);

    //community videos
    mCommunityVideoRvAdapter4=new CommunityVideoRvAdapter(mActivity,null,mListCommunityVideo);
    rv_community_video4.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false));
    rv_community_video4.setItemAnimator(new DefaultItemAnimator());
    rv_community_video4.setNestedScrollingEnabled(false);
    rv_community_video4.setAdapter(mCommunityVideoRvAdapter4);

    //community videos
    mCommunityVideoRvAdapter5=new CommunityVideoRvAdapter(mActivity,null,mListCommunityVideo);
    rv_community_video5.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false));
    rv_community_video5.setItemAnimator(new DefaultItemAnimator());
    rv_community_video5.setNestedScrollingEnabled(false);
    rv_community_video5.setAdapter(mCommunityVideoRvAdapter5);

//community videos
    mCommunityVideoRvAdapter6=new CommunityVideoRvAdapter(mActivity,null,mListCommunityVideo);
    rv_community_video6.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false));
    rv_community_video6.setItemAnimator(new DefaultItemAnimator());
    rv_community_video6.setNestedScrollingEnabled(false);
    rv_community_video6.setAdapter(mCommunityVideoRvAdapter6);

    // The request is started only after every adapter exists, so onResponse can call
    // notifyDataSetChanged on them without hitting a null adapter.
    getDataFromServer();


  }

  private void getDataFromServer(){
    progressBarstatus.setVisibility(View.VISIBLE);
    // Request code 1022 is handed to the API object and checked again in onResponse and onFailure,
    // so callbacks with any other code leave this screen untouched.
    HomeScreenApiPost homeScreenApiPost = new HomeScreenApiPost(mActivity, this, this, 1022);
    homeScreenApiPost.vasServicesOnServer();
  }

  @Override
  public void onStart() {
    super.onStart();
  }

  @Override
  public void onResume() {
    super.onResume();
  }

  @Override
  public void onPause() {
    super.onPause();
  }

  @Override
  public void onStop() {
    super.onStop();
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
  }

  @Override
  public void onDetach() {
    super.onDetach();
  }

  @Override
  public void onResponse(Object response, int reqcode) {
    // Every path through this branch hides the progress bar, including a null response, success
    // set to false, or an empty data list; those cases leave the cards as they were.
    if (reqcode == 1022) {

      progressBarstatus.setVisibility(View.GONE);
      // Clearing first keeps a repeated response from stacking a second set of tiles onto the
      // master list.
      mMainVasList.clear();
      // The cast assumes the network layer returns a HomeScreenResponseModel for request 1022; any
      // other type throws ClassCastException here.
      HomeScreenResponseModel homeResponseModel = (HomeScreenResponseModel) response;
      if (homeResponseModel != null) {
        if (homeResponseModel.getSuccess()) {
          if (homeResponseModel.getData() != null && homeResponseModel.getData().size() > 0) {
            // Only the first element of getData() is read; every other element of the response is
            // ignored. The cast above assumes the network layer returns a HomeScreenResponseModel.
            int vasApp = homeResponseModel.getData().get(0).getAppSetting().size()+13;

            boolean allMachine[] = new boolean[vasApp];
            for (int i = 0; i < allMachine.length; i++) {

              allMachine[i] = false;
            }
            mMainVasList.clear();
            progressBarstatus.setVisibility(View.GONE);
            // The first tiles depend on the "isbusiness" preference. A business user gets
            // E-Commerce, then Account Details only while "isaccount" is false, then Products. Any
            // other user gets Products followed by E-Commerce.
            if (AppSharedPreference.getBooleanPreferences(getActivity(), "isbusiness")) {
              mMainVasList.add(new DatumPost("E-Commerce", "E-Commerce", "", "", "Start your e-commerce now, add products and deliver orders", "", "", "", "", "", "", 0, false));
            }else {
              mMainVasList.add(new DatumPost("Products", "Products", "", "", "Add your products", "", "", "", "", "", "", 0, false));
             }

            if (AppSharedPreference.getBooleanPreferences(getActivity(), "isbusiness")) {

              if (!AppSharedPreference.getBooleanPreferences(getActivity(), "isaccount")) {
                mMainVasList.add(new DatumPost("Account Details", "Account Details", "", "", "Verify your account details", "", "", "", "", "", "", 0, false));
              }

                mMainVasList.add(new DatumPost("Products", "Products", "", "", "Add your products", "", "", "", "", "", "", 0, false));

            }
else {
                mMainVasList.add(new DatumPost("E-Commerce", "E-Commerce", "", "", "Start your e-commerce now, add products and deliver orders", "", "", "", "", "", "", 0, false));
            }


            // A locally built "View App" tile with id 59 goes after the leading tiles and before
            // any server-supplied settings.
            DatumPost viewAppPost=new DatumPost();
            viewAppPost.setTitle("View App");
            viewAppPost.setReceivingName("app");
            viewAppPost.setReceive("app");
            viewAppPost.setPrice("0");
            viewAppPost.setStatus("notpaid");
            viewAppPost.setDescription("View your app to see your added features");
            viewAppPost.setDateCreated("f");
            viewAppPost.setId(59);
            mMainVasList.add(viewAppPost);

            // Each app setting is compared case-insensitively against three receiving names. A
            // match saves its id or price to preferences and appends the setting as a tile, and
            // other names are skipped. A setting whose receiving name is null throws
            // NullPointerException here.
            for (int y = 0; y < homeResponseModel.getData().get(0).getAppSetting().size(); y++) {
              if (homeResponseModel.getData().get(0).getAppSetting().get(y).getReceivingName().equalsIgnoreCase("Youtube Channel ID")) {

                // The YouTube and Facebook setting ids are stored as strings through
                // AppPreferencePost, where other code can look them up later.
                AppPreferencePost.getInstance().setYoutubeVasId(String.valueOf(homeResponseModel.getData().get(0).getAppSetting().get(y).getId()), getActivity());
                mMainVasList.add(homeResponseModel.getData().get(0).getAppSetting().get(y));

              } else if (homeResponseModel.getData().get(0).getAppSetting().get(y).getReceivingName().equalsIgnoreCase("Facebook Page Name")) {
                AppPreferencePost.getInstance().setFacebookVasId(String.valueOf(homeResponseModel.getData().get(0).getAppSetting().get(y).getId()), getActivity());
                mMainVasList.add(homeResponseModel.getData().get(0).getAppSetting().get(y));
              } else if (homeResponseModel.getData().get(0).getAppSetting().get(y).getReceivingName().equalsIgnoreCase("getapk")) {
                // For the "getapk" setting, the price is saved under "amount" and the id under
                // "vasid" in AppSharedPreference.
                AppSharedPreference.setPreferences(getActivity(), "amount", homeResponseModel.getData().get(0).getAppSetting().get(y).getPrice());
                AppSharedPreference.setPreferences(getActivity(), "vasid", String.valueOf(homeResponseModel.getData().get(0).getAppSetting().get(y).getId()));
                mMainVasList.add(homeResponseModel.getData().get(0).getAppSetting().get(y));
              }
            }

            // Eleven fixed tiles follow the "Add Post" tile with id 55. For example, a business
            // user with "isaccount" false and two matching server settings gets 3 + 1 + 2 + 1 + 11
            // = 18 tiles.
            DatumPost addPostPost=new DatumPost();
            addPostPost.setTitle("Add Post");
            addPostPost.setReceivingName("post");
            addPostPost.setReceive("post");
            addPostPost.setPrice("0");
            addPostPost.setStatus("notpaid");
            addPostPost.setDescription("Add Post");
            addPostPost.setDateCreated("f");
            addPostPost.setId(55);
            mMainVasList.add(addPostPost);
            mMainVasList.add(new DatumPost("About App", "About App", "", "", "Tell us about yourself", "", "", "", "", "", "", 0, false));
            mMainVasList.add(new DatumPost("Contact Information", "Contact Information", "", "", "Allow users to contact you", "", "", "", "", "", "", 0, false));
            mMainVasList.add(new DatumPost("Host a Event", "Host a Event", "", "", "", "", "", "", "", "", "", 0, false));
            mMainVasList.add(new DatumPost("Splash Screen", "Splash Screen", "", "", "Customize your app with spalsh screen", "", "", "", "", "", "", 0, false));
            mMainVasList.add(new DatumPost("App Banner", "App Banner", "", "", "Show banner to users", "", "", "", "", "", "", 0, false));
            mMainVasList.add(new DatumPost("Color Theme", "Color Theme", "", "", "Change you theme of app", "", "", "", "", "", "", 0, false));
            mMainVasList.add(new DatumPost("Show Product or Post", "Show Product or Post", "", "", "Show Product or Post", "", "", "", "", "", "", 0, false));
            mMainVasList.add(new DatumPost("Change App Icon", "Change App Icon", "", "", "App Icon", "", "", "", "", "", "", 0, false));
            mMainVasList.add(new DatumPost("Download APK", "Download APK", "", "", "Download APK", "", "", "", "", "", "", 0, false));
            mMainVasList.add(new DatumPost("Integrate Google Ad", "Integrate Google Ad", "", "", "Integrate Google Ad", "", "", "", "", "", "", 0, false));
            mMainVasList.add(new DatumPost("Remove Ads From App", "Remove Ads From App", "", "", "Remove Ads From App", "", "", "", "", "", "", 0, false));

            Log.d("sizecontent", "" + mMainVasList.size());

            // The featured banner card is shown and refilled only when the server sent at least
            // one banner; otherwise it is hidden, and the list keeps any earlier contents.
            if( homeResponseModel.getData().get(0).getBanner().size()>0){
              cardview_featured_banner.setVisibility(View.VISIBLE);
              mListFeaturedBanner.clear();
              mListFeaturedBanner.addAll(homeResponseModel.getData().get(0).getBanner());
              mFeaturedBannerRvAdapter.notifyDataSetChanged();
            }else {
              cardview_featured_banner.setVisibility(View.GONE);
            }

            // Server events replace the list contents, the adapter is notified, and then a "More"
            // entry is appended after the server events.
            if(homeResponseModel.getData().get(0).getEvents().size()>0){
              cardview_events.setVisibility(View.VISIBLE);
              mListEvent.clear();
              mListEvent.addAll(homeResponseModel.getData().get(0).getEvents());
              mEventsRvAdapter.notifyDataSetChanged();
              mListEvent.add(new Event("More","More","More"));
            }else {
              cardview_events.setVisibility(View.GONE);
            }




            // The grid shows at most eight cells: with 18 master tiles, indices 0 to 6 are copied
            // and a "More" tile is added, giving two full rows of four.
            if(mMainVasList.size()>0){
              // The settings card is shown here and hidden in the other branch.
              cardview_app_settings.setVisibility(View.VISIBLE);
              if (mMainVasList.size() > 7) {
                // Only the trimming branch clears vasList before filling it.
                vasList.clear();
                for (int i = 0; i < 7; i++) {
                  vasList.add(mMainVasList.get(i));
                }

                vasList.add(new DatumPost("More","More", "","", "More","", "", "", "","", "", 0, false));
              }
              else {
                vasList.addAll(mMainVasList);
              }
              mGstCustomerRvAdapter.notifyDataSetChanged();

            }else {
              cardview_app_settings.setVisibility(View.GONE);
            }

            // The empty-state text appears only when banners, app settings and events are all
            // empty, and it then hides all three cards, overriding the visibility set above even
            // though the fixed tiles are still in the master list.
            if(homeResponseModel.getData().get(0).getBanner().size()==0
                && homeResponseModel.getData().get(0).getAppSetting().size()==0
                && homeResponseModel.getData().get(0).getEvents().size()==0
            ){
              cardview_featured_banner.setVisibility(View.GONE);
              cardview_events.setVisibility(View.GONE);
              cardview_app_settings.setVisibility(View.GONE);

              home_screen_empty_text.setVisibility(View.VISIBLE);
            }else {
              home_screen_empty_text.setVisibility(View.GONE);
            }

          } else {
            progressBarstatus.setVisibility(View.GONE);
          }
        } else {
          progressBarstatus.setVisibility(View.GONE);
        }
      } else {
        progressBarstatus.setVisibility(View.GONE);
      }
    }
  }

  /**
   * A failed request only hides the progress bar; the cards and lists keep whatever state they
   * had, and nothing retries.
   */
  @Override
  public void onFailure(Object response, int reqcode) {
    if (reqcode == 1022) {
      progressBarstatus.setVisibility(View.GONE);
    }
  }
}
