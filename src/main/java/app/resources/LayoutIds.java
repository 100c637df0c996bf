/*
 * Fills a static table from data binding tag strings to layout resource ids, once, in a static
 * initializer that runs when the class is first loaded. Most entries are written two at a time
 * through Helpers.putIntPair, which receives two ids and two tags per call. In each call, a tag
 * follows the id with the same layout name. The remaining entries use plain put calls. The video
 * player and complete-track layouts each appear under both a layout/ and a layout-land/ tag, and
 * both tags carry one shared id.
 */
package app.resources;

import app.player.Helpers;
import com.zenlavex.hdvideoplayer.allformat.R;

import java.util.HashMap;

/**
 * Maps data binding layout tags to their layout resource ids.
 */
public abstract class LayoutIds {
    /**
     * Raw types: keys are tag Strings and values are boxed Integer ids. The block below writes 76
     * distinct tags. A HashMap built with 76 rounds its table up to 128 slots, and its 0.75 load
     * threshold of 96 holds all of them without a resize.
     */
    public static final HashMap LAYOUTS = new HashMap(76);

    static {
        // Every pair call uses the same argument order: first id, the map, the first tag, then the
        // second id and the second tag. A layout added to a pair must keep its tag in the slot
        // right after its own id.
        Helpers.putIntPair(R.layout.activity_entrance, LAYOUTS, "layout/activity_entrance_0", R.layout.activity_interstitial, "layout/activity_interstitial_0");
        // activity_main is put on its own because the next layout, activity_video_player, needs
        // two tags rather than a pair partner.
        LAYOUTS.put("layout/activity_main_0", R.layout.activity_main);
        // Boxed once into a local, so the portrait and landscape tags below share the same Integer
        // value.
        Integer videoPlayerLayout = R.layout.activity_video_player;
        LAYOUTS.put("layout/activity_video_player_0", videoPlayerLayout);
        // The landscape tag resolves to the same id as the portrait one, because both variants
        // share one R.layout entry.
        LAYOUTS.put("layout-land/activity_video_player_0", videoPlayerLayout);
        // Put on its own so that the pair calls that follow start at
        // bottom_setting_sheet_playbackspeed.
        LAYOUTS.put("layout/admob_native_banner_0", R.layout.admob_native_banner);
        Helpers.putIntPair(R.layout.bottom_setting_sheet_playbackspeed, LAYOUTS, "layout/bottom_setting_sheet_playbackspeed_0", R.layout.bottom_sheet_create_playlist, "layout/bottom_sheet_create_playlist_0");
        Helpers.putIntPair(R.layout.bottom_sheet_create_playlist_edit, LAYOUTS, "layout/bottom_sheet_create_playlist_edit_0", R.layout.bottom_sheet_delete, "layout/bottom_sheet_delete_0");
        Helpers.putIntPair(R.layout.bottom_sheet_details, LAYOUTS, "layout/bottom_sheet_details_0", R.layout.bottom_sheet_exit, "layout/bottom_sheet_exit_0");
        Helpers.putIntPair(R.layout.bottom_sheet_language, LAYOUTS, "layout/bottom_sheet_language_0", R.layout.bottom_sheet_permission, "layout/bottom_sheet_permission_0");
        Helpers.putIntPair(R.layout.bottom_sheet_playbackspeed, LAYOUTS, "layout/bottom_sheet_playbackspeed_0", R.layout.bottom_sheet_player_ratio, "layout/bottom_sheet_player_ratio_0");
        Helpers.putIntPair(R.layout.bottom_sheet_playlist_rename, LAYOUTS, "layout/bottom_sheet_playlist_rename_0", R.layout.bottom_sheet_privacy_policy, "layout/bottom_sheet_privacy_policy_0");
        Helpers.putIntPair(R.layout.bottom_sheet_rename, LAYOUTS, "layout/bottom_sheet_rename_0", R.layout.bottom_sheet_sorting, "layout/bottom_sheet_sorting_0");
        Helpers.putIntPair(R.layout.bottom_sheet_video_more, LAYOUTS, "layout/bottom_sheet_video_more_0", R.layout.bottom_sheet_video_playlist_folder_more, "layout/bottom_sheet_video_playlist_folder_more_0");
        Helpers.putIntPair(R.layout.dialog_bottom_video_option, LAYOUTS, "layout/dialog_bottom_video_option_0", R.layout.dialog_delete_video, "layout/dialog_delete_video_0");
        Helpers.putIntPair(R.layout.dialog_exit, LAYOUTS, "layout/dialog_exit_0", R.layout.dialog_rating_exit, "layout/dialog_rating_exit_0");
        Helpers.putIntPair(R.layout.dialoge_alert, LAYOUTS, "layout/dialoge_alert_0", R.layout.fragment_all_videos, "layout/fragment_all_videos_0");
        Helpers.putIntPair(R.layout.fragment_entrance, LAYOUTS, "layout/fragment_entrance_0", R.layout.fragment_entrance_language, "layout/fragment_entrance_language_0");
        Helpers.putIntPair(R.layout.fragment_entrance_premium, LAYOUTS, "layout/fragment_entrance_premium_0", R.layout.fragment_entrance_start, "layout/fragment_entrance_start_0");
        Helpers.putIntPair(R.layout.fragment_exit, LAYOUTS, "layout/fragment_exit_0", R.layout.fragment_favorite, "layout/fragment_favorite_0");
        Helpers.putIntPair(R.layout.fragment_folders, LAYOUTS, "layout/fragment_folders_0", R.layout.fragment_home, "layout/fragment_home_0");
        Helpers.putIntPair(R.layout.fragment_onboarding, LAYOUTS, "layout/fragment_onboarding_0", R.layout.fragment_playlist, "layout/fragment_playlist_0");
        Helpers.putIntPair(R.layout.fragment_playlist_selection_folders, LAYOUTS, "layout/fragment_playlist_selection_folders_0", R.layout.fragment_premium, "layout/fragment_premium_0");
        Helpers.putIntPair(R.layout.fragment_privacy_policy, LAYOUTS, "layout/fragment_privacy_policy_0", R.layout.fragment_rating, "layout/fragment_rating_0");
        Helpers.putIntPair(R.layout.fragment_recent, LAYOUTS, "layout/fragment_recent_0", R.layout.fragment_setting, "layout/fragment_setting_0");
        Helpers.putIntPair(R.layout.fragment_theme, LAYOUTS, "layout/fragment_theme_0", R.layout.fragment_toturial_player, "layout/fragment_toturial_player_0");
        Helpers.putIntPair(R.layout.fragment_video_folders, LAYOUTS, "layout/fragment_video_folders_0", R.layout.fragment_video_playlist, "layout/fragment_video_playlist_0");
        Helpers.putIntPair(R.layout.fragment_video_playlist_selection_folders, LAYOUTS, "layout/fragment_video_playlist_selection_folders_0", R.layout.include_loading_ad_layout, "layout/include_loading_ad_layout_0");
        Helpers.putIntPair(R.layout.item_country, LAYOUTS, "layout/item_country_0", R.layout.item_folder_view_grid, "layout/item_folder_view_grid_0");
        Helpers.putIntPair(R.layout.item_folder_view_list, LAYOUTS, "layout/item_folder_view_list_0", R.layout.item_language, "layout/item_language_0");
        Helpers.putIntPair(R.layout.item_language_setting, LAYOUTS, "layout/item_language_setting_0", R.layout.item_playback, "layout/item_playback_0");
        Helpers.putIntPair(R.layout.item_playlist_dailogue_folder_list_view, LAYOUTS, "layout/item_playlist_dailogue_folder_list_view_0", R.layout.item_playlist_folder_grid_view, "layout/item_playlist_folder_grid_view_0");
        Helpers.putIntPair(R.layout.item_playlist_folder_list_view, LAYOUTS, "layout/item_playlist_folder_list_view_0", R.layout.item_ratio, "layout/item_ratio_0");
        Helpers.putIntPair(R.layout.item_search_video_view_list, LAYOUTS, "layout/item_search_video_view_list_0", R.layout.item_select_video_view_list, "layout/item_select_video_view_list_0");
        Helpers.putIntPair(R.layout.item_sort, LAYOUTS, "layout/item_sort_0", R.layout.item_splash_language, "layout/item_splash_language_0");
        Helpers.putIntPair(R.layout.item_video_view_grid, LAYOUTS, "layout/item_video_view_grid_0", R.layout.item_video_view_list, "layout/item_video_view_list_0");
        // Same pattern as the video player: one boxed id stored under both the portrait and the
        // landscape tag.
        Integer completeTrackLayout = R.layout.layout_complete_track;
        LAYOUTS.put("layout/layout_complete_track_0", completeTrackLayout);
        LAYOUTS.put("layout-land/layout_complete_track_0", completeTrackLayout);
        // The first and fourth onboarding layouts are put singly, while the second and third share
        // the pair call below.
        LAYOUTS.put("layout/layout_onboarding_first_0", R.layout.layout_onboarding_first);
        LAYOUTS.put("layout/layout_onboarding_four_0", R.layout.layout_onboarding_four);
        Helpers.putIntPair(R.layout.layout_onboarding_second, LAYOUTS, "layout/layout_onboarding_second_0", R.layout.layout_onboarding_third, "layout/layout_onboarding_third_0");
        Helpers.putIntPair(R.layout.loading_ad, LAYOUTS, "layout/loading_ad_0", R.layout.loading_ad_banner, "layout/loading_ad_banner_0");
        // This is the last pair call. Here the tags written in this block reach 76, matching the
        // capacity passed to the HashMap constructor.
        Helpers.putIntPair(R.layout.loading_ad_banner_recycler_view, LAYOUTS, "layout/loading_ad_banner_recycler_view_0", R.layout.main_toolbar, "layout/main_toolbar_0");
    }
}
