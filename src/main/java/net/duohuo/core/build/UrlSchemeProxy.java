/*
 * Maps short string route keys to screen classes and gives each activity route a fluent launcher.
 * The static block fills urls with activity classes and fragments with fragment classes once, when
 * the class is first loaded. urlToActivity and urlToFragment look a key up and return null when it
 * is absent. Each static factory, such as login(context), returns a nested launcher whose
 * constructor builds an explicit Intent for one activity. Named setters and data() then add String
 * extras to that Intent, and go() or goForResult() must come last to start it. The two maps are
 * independent, so the same key can resolve to different classes in each.
 */
package net.duohuo.core.build;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import java.util.HashMap;
import java.util.Map;

import net.duohuo.magappx.chat.activity.ChatApplyActivity;
import net.duohuo.magappx.chat.activity.CommunityAssistantActivity;
import net.duohuo.magappx.chat.activity.CommunityInfoActivity;
import net.duohuo.magappx.chat.activity.FansActivity;
import net.duohuo.magappx.chat.activity.FollowsActivity;
import net.duohuo.magappx.chat.activity.LetterChatActivity;
import net.duohuo.magappx.chat.activity.NearByActivity;
import net.duohuo.magappx.chat.activity.OnSiteLetterActivity;
import net.duohuo.magappx.chat.activity.ResentVisitActivity;
import net.duohuo.magappx.chat.activity.SearchPeopleActivity;
import net.duohuo.magappx.chat.activity.SearchPeopleIndexActivity;
import net.duohuo.magappx.chat.activity.SendApplyActivity;
import net.duohuo.magappx.chat.activity.ServiceChatActivity;
import net.duohuo.magappx.chat.activity.SystemNotifyActivity;
import net.duohuo.magappx.chat.activity.SystemRemindActivity;
import net.duohuo.magappx.chat.activity.group.AtGroupMemberListActivity;
import net.duohuo.magappx.chat.activity.group.ChatRoomListActivity;
import net.duohuo.magappx.chat.activity.group.CreateGroupActivity;
import net.duohuo.magappx.chat.activity.group.GroupAddApplyActivity;
import net.duohuo.magappx.chat.activity.group.GroupAnnouncementActivity;
import net.duohuo.magappx.chat.activity.group.GroupAnnouncementEditActivity;
import net.duohuo.magappx.chat.activity.group.GroupBlackListActivity;
import net.duohuo.magappx.chat.activity.group.GroupChatHomePageActivity;
import net.duohuo.magappx.chat.activity.group.GroupInfoCheckActivity;
import net.duohuo.magappx.chat.activity.group.GroupInforUpdateActivity;
import net.duohuo.magappx.chat.activity.group.GroupListActivity;
import net.duohuo.magappx.chat.activity.group.GroupMemberActivity;
import net.duohuo.magappx.chat.activity.group.GroupQRcodeActivity;
import net.duohuo.magappx.chat.activity.group.GroupShareQRActivity;
import net.duohuo.magappx.chat.activity.group.JoinGroupApplysActivity;
import net.duohuo.magappx.circle.business.AllBusinessActivity;
import net.duohuo.magappx.circle.business.AllCouponActivity;
import net.duohuo.magappx.circle.business.BusinessCircleActivity;
import net.duohuo.magappx.circle.business.BusinessHomepageActivity;
import net.duohuo.magappx.circle.business.BusinessInfoActivity;
import net.duohuo.magappx.circle.business.BusinessListActivity;
import net.duohuo.magappx.circle.business.BusinessMemberActivity;
import net.duohuo.magappx.circle.business.PhotoShopActivity;
import net.duohuo.magappx.circle.circle.CircleSortActivity;
import net.duohuo.magappx.circle.circle.ClassifyAdditionActivity;
import net.duohuo.magappx.circle.circle.PraiseMemberActivity;
import net.duohuo.magappx.circle.circle.RecommendActivity;
import net.duohuo.magappx.circle.circle.SearchActivity;
import net.duohuo.magappx.circle.circle.ShowAllCircleActivity;
import net.duohuo.magappx.circle.clockin.ClockInContentDetailActivity;
import net.duohuo.magappx.circle.clockin.ClockInRemindActivity;
import net.duohuo.magappx.circle.clockin.ClockInTaskActivity;
import net.duohuo.magappx.circle.clockin.ClockinActivity;
import net.duohuo.magappx.circle.clockin.FinishListActivity;
import net.duohuo.magappx.circle.clockin.RankListActivtiy;
import net.duohuo.magappx.circle.clockin.RecordActivity;
import net.duohuo.magappx.circle.clockin.TaskDetailsActivity;
import net.duohuo.magappx.circle.forum.FilterActivity;
import net.duohuo.magappx.circle.forum.ForumStyleListActivity;
import net.duohuo.magappx.circle.forum.ThreadInfoActivity;
import net.duohuo.magappx.circle.forum.ThreadMemberActivity;
import net.duohuo.magappx.circle.forum.ThreadPostActivity;
import net.duohuo.magappx.circle.forum.ThreadSortActivity;
import net.duohuo.magappx.circle.show.AllTopicSearchActivity;
import net.duohuo.magappx.circle.show.AnimateListActivity;
import net.duohuo.magappx.circle.show.LongContentPostAcitivity;
import net.duohuo.magappx.circle.show.LookPictureActivity;
import net.duohuo.magappx.circle.show.NewPostSquareActivity;
import net.duohuo.magappx.circle.show.RecommendTopicListActivity;
import net.duohuo.magappx.circle.show.SearchTopicActivity;
import net.duohuo.magappx.circle.show.ShareCardActivity;
import net.duohuo.magappx.circle.show.ShowAllTopicActivity;
import net.duohuo.magappx.circle.show.ShowAllTopicsActivity;
import net.duohuo.magappx.circle.show.ShowDetailActivity;
import net.duohuo.magappx.circle.show.ShowHotListActivity;
import net.duohuo.magappx.circle.show.ShowInfoActivity;
import net.duohuo.magappx.circle.show.ShowListActivity;
import net.duohuo.magappx.circle.show.ShowMemberActivity;
import net.duohuo.magappx.circle.show.ShowPostActivity;
import net.duohuo.magappx.circle.show.ShowTopicContentListActivity;
import net.duohuo.magappx.circle.show.TopicListNewActivity;
import net.duohuo.magappx.circle.xinyuegou.XinyuegouListAcitivity;
import net.duohuo.magappx.common.activity.AtFansActivity;
import net.duohuo.magappx.common.activity.CommentActivity;
import net.duohuo.magappx.common.activity.ErrorActivity;
import net.duohuo.magappx.common.activity.JsCallNativeShareCardActivity;
import net.duohuo.magappx.common.activity.RollingNoticeActivity;
import net.duohuo.magappx.common.comp.picpick.ImageZoomActivity;
import net.duohuo.magappx.common.comp.picpick.PicPickAlbumActivity;
import net.duohuo.magappx.find.AllFindActivity;
import net.duohuo.magappx.find.ToolsActivity;
import net.duohuo.magappx.find.UserToolActivity;
import net.duohuo.magappx.main.IndexTabActivity;
import net.duohuo.magappx.main.login.AddAccountLoginActivity;
import net.duohuo.magappx.main.login.ChangePasswordActivity;
import net.duohuo.magappx.main.login.LoginActivity;
import net.duohuo.magappx.main.login.PhoneBindActivity;
import net.duohuo.magappx.main.login.QQBindActivity;
import net.duohuo.magappx.main.login.RegisterPhoneActivity;
import net.duohuo.magappx.main.login.WxBindActivity;
import net.duohuo.magappx.main.user.AccountManageActivity;
import net.duohuo.magappx.main.user.AccountSecurityActivity;
import net.duohuo.magappx.main.user.BrowseRecordsActivity;
import net.duohuo.magappx.main.user.CardPackageActivity;
import net.duohuo.magappx.main.user.CardRecordActivity;
import net.duohuo.magappx.main.user.CardlistActivity;
import net.duohuo.magappx.main.user.ChangePhoneActivity;
import net.duohuo.magappx.main.user.ContactsListActivity;
import net.duohuo.magappx.main.user.DraftBoxActivity;
import net.duohuo.magappx.main.user.FriendDynamicActivity;
import net.duohuo.magappx.main.user.InfoNotificationActivity;
import net.duohuo.magappx.main.user.InterestSearchUserActivity;
import net.duohuo.magappx.main.user.LabelSearchUserActivity;
import net.duohuo.magappx.main.user.MemberListActivity;
import net.duohuo.magappx.main.user.MerchantHomeActivity;
import net.duohuo.magappx.main.user.MutualConcernActivity;
import net.duohuo.magappx.main.user.PayVerifyActivity;
import net.duohuo.magappx.main.user.PrivacySettingActivity;
import net.duohuo.magappx.main.user.SettingActivity;
import net.duohuo.magappx.main.user.SimpleEditActivity;
import net.duohuo.magappx.main.user.TicketlistAcitivity;
import net.duohuo.magappx.main.user.UserAuthenticationActivity;
import net.duohuo.magappx.main.user.UserCollectActivity;
import net.duohuo.magappx.main.user.UserForumContentActivity;
import net.duohuo.magappx.main.user.UserHomeActivity;
import net.duohuo.magappx.main.user.UserInfoActivity;
import net.duohuo.magappx.main.user.UserDetailActivity;
import net.duohuo.magappx.main.user.UserLabelActivity;
import net.duohuo.magappx.main.user.UserReplyActivity;
import net.duohuo.magappx.makefriends.MakeFriendsActivity;
import net.duohuo.magappx.makefriends.SayHelloActivity;
import net.duohuo.magappx.membermakefriends.FriendAboutMeActivity;
import net.duohuo.magappx.membermakefriends.FriendIndexActivity;
import net.duohuo.magappx.membermakefriends.IndexRunIntoSbActivity;
import net.duohuo.magappx.membermakefriends.MeetEditInfoActivity;
import net.duohuo.magappx.membermakefriends.MeetLikeActivity;
import net.duohuo.magappx.membermakefriends.MeetRankListActivity;
import net.duohuo.magappx.membermakefriends.MysticalPersonActivity;
import net.duohuo.magappx.more.IndexSearchActivity;
import net.duohuo.magappx.openimui.chat.ChatView;
import net.duohuo.magappx.openimui.group.GroupDetailActivity;
import net.duohuo.magappx.specialcolumn.ColumnInfoActivity;
import net.duohuo.magappx.specialcolumn.ColumnShareActivity;
import net.duohuo.magappx.specialcolumn.PurchasedColumnActivity;
import net.duohuo.magappx.specialcolumn.TextCourseDetailActivity;
import net.duohuo.magappx.specialcolumn.VideoCourseDetailActivity;
import net.duohuo.magappx.specialcolumn.VoiceCourseDetailActivity;
import net.duohuo.magappx.video.AllVideoAlbumActivity;
import net.duohuo.magappx.video.VideoAlbumListActivity;
import net.duohuo.magappx.video.VideoDetailActivity;
import net.duohuo.magappx.video.VideoPlayFullScreenActivity;
import net.duohuo.magappx.video.VideoSearchActivity;
import net.duohuo.magappx.video.WatchVideoRecordActivity;
import net.duohuo.magappx.video.videoplay.VideoPlayActivity;
import net.duohuo.magappx.video.videorecord.ShotVideoActivity;
import net.duohuo.magappx.video.videorecord.VideoRecordActivity;

/**
 * Every member is static, and the launchers are static nested classes, so callers never need an
 * instance. The two maps are process-wide state shared by every caller. The factories below and
 * the tables are kept in line only by hand: a key such as login appears both as a map entry and as
 * a factory, and nothing checks that both point at the same activity.
 */
public class UrlSchemeProxy{

    /**
     * Route key to activity class, filled only by the static initializer. Lookups are exact and
     * case-sensitive: "NotifyActivity" is registered with a capital N while almost every other key
     * starts lower-case. If a key were put twice, the HashMap would keep only the last class.
     */
    static Map<String,Class> urls = new HashMap<>();
    /**
     * Route key to fragment class, read only through urlToFragment. Five keys here (activitylist,
     * nearby, showList, topicContentList, forumThreadList) also appear in urls. The same string
     * therefore opens an activity or names a fragment, depending on which lookup the caller uses.
     */
    static Map<String,Class> fragments = new HashMap<>();
    static{

    // Every entry names its class fully qualified, which keeps classes with the same simple name
    // apart in this table. The launcher Simple_edit further down targets the same
    // SimpleEditActivity, but only by convention; changing one does not change the other.
    urls.put("simple_edit", net.duohuo.magappx.main.user.SimpleEditActivity.class);
    urls.put("groupInfoCheck", net.duohuo.magappx.chat.activity.group.GroupInfoCheckActivity.class);
    urls.put("taskDetail", net.duohuo.magappx.circle.clockin.TaskDetailsActivity.class);
    urls.put("photoActivity", net.duohuo.magappx.circle.business.PhotoShopActivity.class);
    urls.put("recordPost", net.duohuo.magappx.circle.clockin.RecordActivity.class);
    urls.put("userSharePost", net.duohuo.magappx.main.user.UserReplyActivity.class);
    urls.put("groupShareQRcode", net.duohuo.magappx.chat.activity.group.GroupShareQRActivity.class);
    urls.put("friendTimeline", net.duohuo.magappx.main.user.FriendDynamicActivity.class);
    urls.put("userAuthentication", net.duohuo.magappx.main.user.UserAuthenticationActivity.class);
    // The key useredit leads to UserDetailActivity, while userInfo further down leads to
    // UserInfoActivity. The key text does not reveal the class, so check this table before reusing
    // a key.
    urls.put("useredit", net.duohuo.magappx.main.user.UserDetailActivity.class);
    urls.put("columnHome", net.duohuo.magappx.specialcolumn.ColumnInfoActivity.class);
    urls.put("videoRecord", net.duohuo.magappx.video.videorecord.VideoRecordActivity.class);
    // The names here are crossed: videoAlbumList opens AllVideoAlbumActivity, and videoAlbum
    // further down opens VideoAlbumListActivity.
    urls.put("videoAlbumList", net.duohuo.magappx.video.AllVideoAlbumActivity.class);
    urls.put("mainIndex", net.duohuo.magappx.main.IndexTabActivity.class);
    urls.put("finduserlist", net.duohuo.magappx.main.user.LabelSearchUserActivity.class);
    urls.put("userBussinessHome", net.duohuo.magappx.circle.business.BusinessHomepageActivity.class);
    urls.put("search", net.duohuo.magappx.more.IndexSearchActivity.class);
    // The stored value is ChatView, whose name does not end in Activity. The raw Class values in
    // this map are not type-checked, so the compiler does not confirm that each entry is an
    // Activity subclass.
    urls.put("chat", net.duohuo.magappx.openimui.chat.ChatView.class);
    urls.put("search_topic", net.duohuo.magappx.circle.show.SearchTopicActivity.class);
    urls.put("showMember", net.duohuo.magappx.circle.show.ShowMemberActivity.class);
    urls.put("datingChatPay", net.duohuo.magappx.makefriends.SayHelloActivity.class);
    urls.put("groupchatapplylist", net.duohuo.magappx.chat.activity.group.JoinGroupApplysActivity.class);
    urls.put("assistant", net.duohuo.magappx.chat.activity.CommunityAssistantActivity.class);
    urls.put("comment", net.duohuo.magappx.common.activity.CommentActivity.class);
    // business_circle and businessCircle a few lines below differ only in underscore and case, yet
    // they map to BusinessCircleActivity and BusinessListActivity respectively.
    urls.put("business_circle", net.duohuo.magappx.circle.business.BusinessCircleActivity.class);
    urls.put("userCollection", net.duohuo.magappx.main.user.UserCollectActivity.class);
    urls.put("cardRecord", net.duohuo.magappx.main.user.CardRecordActivity.class);
    urls.put("accountManage", net.duohuo.magappx.main.user.AccountManageActivity.class);
    urls.put("groupContentRank", net.duohuo.magappx.circle.show.ShowHotListActivity.class);
    urls.put("praiseMember", net.duohuo.magappx.circle.circle.PraiseMemberActivity.class);
    urls.put("circleSearch", net.duohuo.magappx.circle.circle.SearchActivity.class);
    urls.put("showPost", net.duohuo.magappx.circle.show.ShowPostActivity.class);
    urls.put("businessCircle", net.duohuo.magappx.circle.business.BusinessListActivity.class);
    urls.put("videoContent", net.duohuo.magappx.video.VideoDetailActivity.class);
    urls.put("infoNotification", net.duohuo.magappx.main.user.InfoNotificationActivity.class);
    // This key is capitalised and names chat.activity.NotifyActivity. That class cannot be
    // imported by its simple name, because the nested launcher NotifyActivity in this file already
    // uses it.
    urls.put("NotifyActivity", net.duohuo.magappx.chat.activity.NotifyActivity.class);
    urls.put("cardwallet", net.duohuo.magappx.main.user.CardPackageActivity.class);
    urls.put("usersearch", net.duohuo.magappx.chat.activity.SearchPeopleActivity.class);
    urls.put("mysticalPerson", net.duohuo.magappx.membermakefriends.MysticalPersonActivity.class);
    urls.put("showList", net.duohuo.magappx.circle.show.ShowListActivity.class);
    urls.put("seniorShortVideo", net.duohuo.magappx.video.videorecord.ShotVideoActivity.class);
    urls.put("onSiteLetter", net.duohuo.magappx.chat.activity.OnSiteLetterActivity.class);
    urls.put("threadMember", net.duohuo.magappx.circle.forum.ThreadMemberActivity.class);
    urls.put("latestcontentlist", net.duohuo.magappx.circle.show.NewPostSquareActivity.class);
    urls.put("columnShare", net.duohuo.magappx.specialcolumn.ColumnShareActivity.class);
    urls.put("allBusiness", net.duohuo.magappx.circle.business.AllBusinessActivity.class);
    urls.put("allCoupon", net.duohuo.magappx.circle.business.AllCouponActivity.class);
    urls.put("groupchatedit", net.duohuo.magappx.chat.activity.group.GroupInforUpdateActivity.class);
    urls.put("videoPlayer", net.duohuo.magappx.video.videoplay.VideoPlayActivity.class);
    urls.put("finisList", net.duohuo.magappx.circle.clockin.FinishListActivity.class);
    urls.put("letterChat", net.duohuo.magappx.chat.activity.LetterChatActivity.class);
    urls.put("groupAnnouncement", net.duohuo.magappx.chat.activity.group.GroupAnnouncementActivity.class);
    urls.put("image_zoom", net.duohuo.magappx.common.comp.picpick.ImageZoomActivity.class);
    urls.put("tagedit", net.duohuo.magappx.main.user.UserLabelActivity.class);
    urls.put("announcementEdit", net.duohuo.magappx.chat.activity.group.GroupAnnouncementEditActivity.class);
    urls.put("accountSecurity", net.duohuo.magappx.main.user.AccountSecurityActivity.class);
    urls.put("wxBind", net.duohuo.magappx.main.login.WxBindActivity.class);
    // groupChatlist maps to the chat.activity.group GroupListActivity. The key grouplistActivity
    // further down maps to the openimui.group class of the same simple name, and grouplist maps to
    // CircleSortActivity, so these three similar keys lead to three different screens.
    urls.put("groupChatlist", net.duohuo.magappx.chat.activity.group.GroupListActivity.class);
    urls.put("systemNotify", net.duohuo.magappx.chat.activity.SystemNotifyActivity.class);
    urls.put("userForumPost", net.duohuo.magappx.main.user.UserForumContentActivity.class);
    urls.put("sendApply", net.duohuo.magappx.chat.activity.SendApplyActivity.class);
    urls.put("fullScreen", net.duohuo.magappx.video.VideoPlayFullScreenActivity.class);
    urls.put("followlist", net.duohuo.magappx.chat.activity.FollowsActivity.class);
    // Despite the key text, the class is AtGroupMemberListActivity; the plainer groupMember key
    // maps to GroupMemberActivity.
    urls.put("groupMemberListActivity", net.duohuo.magappx.chat.activity.group.AtGroupMemberListActivity.class);
    urls.put("nearby", net.duohuo.magappx.chat.activity.NearByActivity.class);
    urls.put("addAccountLogin", net.duohuo.magappx.main.login.AddAccountLoginActivity.class);
    urls.put("rankList", net.duohuo.magappx.circle.clockin.RankListActivtiy.class);
    urls.put("businessMember", net.duohuo.magappx.circle.business.BusinessMemberActivity.class);
    urls.put("clockInRemind", net.duohuo.magappx.circle.clockin.ClockInRemindActivity.class);
    urls.put("errorPage", net.duohuo.magappx.common.activity.ErrorActivity.class);
    urls.put("jsCallNativeShareCard", net.duohuo.magappx.common.activity.JsCallNativeShareCardActivity.class);
    urls.put("showInfodetail", net.duohuo.magappx.circle.show.ShowInfoActivity.class);
    urls.put("draftlist", net.duohuo.magappx.main.user.DraftBoxActivity.class);
    urls.put("groupMember", net.duohuo.magappx.chat.activity.group.GroupMemberActivity.class);
    urls.put("videoSearch", net.duohuo.magappx.video.VideoSearchActivity.class);
    urls.put("findtaglist", net.duohuo.magappx.main.user.InterestSearchUserActivity.class);
    urls.put("longcontentPost", net.duohuo.magappx.circle.show.LongContentPostAcitivity.class);
    urls.put("meetRank", net.duohuo.magappx.membermakefriends.MeetRankListActivity.class);
    urls.put("businessInfo", net.duohuo.magappx.circle.business.BusinessInfoActivity.class);
    urls.put("filter_activity", net.duohuo.magappx.circle.forum.FilterActivity.class);
    urls.put("userInfo", net.duohuo.magappx.main.user.UserInfoActivity.class);
    urls.put("groupChatCreate", net.duohuo.magappx.chat.activity.group.CreateGroupActivity.class);
    urls.put("columnVideoView", net.duohuo.magappx.specialcolumn.VideoCourseDetailActivity.class);
    urls.put("contactIndex", net.duohuo.magappx.chat.activity.SearchPeopleIndexActivity.class);
    urls.put("meetEdit", net.duohuo.magappx.membermakefriends.MeetEditInfoActivity.class);
    // The business StoreActivity is written fully qualified because the nested launcher
    // StoreActivity hides its simple name inside this file.
    urls.put("storeActivity", net.duohuo.magappx.circle.business.StoreActivity.class);
    urls.put("punchCardContentView", net.duohuo.magappx.circle.clockin.ClockInContentDetailActivity.class);
    urls.put("groupchatindex", net.duohuo.magappx.chat.activity.group.GroupChatHomePageActivity.class);
    urls.put("groupQRcode", net.duohuo.magappx.chat.activity.group.GroupQRcodeActivity.class);
    urls.put("threadPost", net.duohuo.magappx.circle.forum.ThreadPostActivity.class);
    urls.put("toollist", net.duohuo.magappx.find.ToolsActivity.class);
    // groupchatdetail resolves to openimui.group.GroupDetailActivity. The key groupDetail further
    // down resolves to chat.activity.group.GroupDetailActivity, a different class with the same
    // simple name.
    urls.put("groupchatdetail", net.duohuo.magappx.openimui.group.GroupDetailActivity.class);
    urls.put("threadInfo", net.duohuo.magappx.circle.forum.ThreadInfoActivity.class);
    urls.put("columnArticleView", net.duohuo.magappx.specialcolumn.TextCourseDetailActivity.class);
    urls.put("friendAboutMe", net.duohuo.magappx.membermakefriends.FriendAboutMeActivity.class);
    urls.put("visitorlist", net.duohuo.magappx.chat.activity.ResentVisitActivity.class);
    urls.put("topiclistnew", net.duohuo.magappx.circle.show.TopicListNewActivity.class);
    // activitylist is also a fragments key, mapped there to AllFindActivityFragment. Which class a
    // caller gets depends only on whether it calls urlToActivity or urlToFragment.
    urls.put("activitylist", net.duohuo.magappx.find.AllFindActivity.class);
    urls.put("login", net.duohuo.magappx.main.login.LoginActivity.class);
    urls.put("shareCard", net.duohuo.magappx.circle.show.ShareCardActivity.class);
    urls.put("forumThreadList", net.duohuo.magappx.circle.forum.ForumStyleListActivity.class);
    urls.put("lookPicture", net.duohuo.magappx.circle.show.LookPictureActivity.class);
    // showAllTopics targets ShowAllTopicsActivity (plural), while topiclist further down targets
    // ShowAllTopicActivity (singular). Their launchers expose the same four setters.
    urls.put("showAllTopics", net.duohuo.magappx.circle.show.ShowAllTopicsActivity.class);
    urls.put("userHome", net.duohuo.magappx.main.user.UserHomeActivity.class);
    urls.put("meetHome", net.duohuo.magappx.membermakefriends.FriendIndexActivity.class);
    urls.put("showAllCircle", net.duohuo.magappx.circle.circle.ShowAllCircleActivity.class);
    urls.put("animateList", net.duohuo.magappx.circle.show.AnimateListActivity.class);
    urls.put("ticketlist", net.duohuo.magappx.main.user.TicketlistAcitivity.class);
    urls.put("registerPhone", net.duohuo.magappx.main.login.RegisterPhoneActivity.class);
    urls.put("columnAudioView", net.duohuo.magappx.specialcolumn.VoiceCourseDetailActivity.class);
    urls.put("sellerService", net.duohuo.magappx.main.user.MerchantHomeActivity.class);
    urls.put("topicContentList", net.duohuo.magappx.circle.show.ShowTopicContentListActivity.class);
    urls.put("user_tools", net.duohuo.magappx.find.UserToolActivity.class);
    urls.put("payVerify", net.duohuo.magappx.main.user.PayVerifyActivity.class);
    // phoneToBind opens ChangePhoneActivity, not PhoneBindActivity; that one is reached through
    // the phoneBind key further down.
    urls.put("phoneToBind", net.duohuo.magappx.main.user.ChangePhoneActivity.class);
    urls.put("mutualConcern", net.duohuo.magappx.main.user.MutualConcernActivity.class);
    urls.put("meet", net.duohuo.magappx.membermakefriends.IndexRunIntoSbActivity.class);
    urls.put("chatApply", net.duohuo.magappx.chat.activity.ChatApplyActivity.class);
    urls.put("setting", net.duohuo.magappx.main.user.SettingActivity.class);
    urls.put("topiclist", net.duohuo.magappx.circle.show.ShowAllTopicActivity.class);
    urls.put("showView", net.duohuo.magappx.circle.show.ShowDetailActivity.class);
    urls.put("communityInfo", net.duohuo.magappx.chat.activity.CommunityInfoActivity.class);
    urls.put("groupDetail", net.duohuo.magappx.chat.activity.group.GroupDetailActivity.class);
    urls.put("clockInTask", net.duohuo.magappx.circle.clockin.ClockInTaskActivity.class);
    urls.put("videoHistory", net.duohuo.magappx.video.WatchVideoRecordActivity.class);
    urls.put("datingIndex", net.duohuo.magappx.makefriends.MakeFriendsActivity.class);
    urls.put("groupBlack", net.duohuo.magappx.chat.activity.group.GroupBlackListActivity.class);
    urls.put("chatRoomlist", net.duohuo.magappx.chat.activity.group.ChatRoomListActivity.class);
    urls.put("systemRemind", net.duohuo.magappx.chat.activity.SystemRemindActivity.class);
    urls.put("phoneBind", net.duohuo.magappx.main.login.PhoneBindActivity.class);
    urls.put("change_pwd", net.duohuo.magappx.main.login.ChangePasswordActivity.class);
    urls.put("contactsList", net.duohuo.magappx.main.user.ContactsListActivity.class);
    // grouplist leads to CircleSortActivity in the circle package, unrelated to the two
    // GroupListActivity classes reached by groupChatlist and grouplistActivity.
    urls.put("grouplist", net.duohuo.magappx.circle.circle.CircleSortActivity.class);
    urls.put("groupCateIndex", net.duohuo.magappx.circle.circle.ClassifyAdditionActivity.class);
    urls.put("qqBind", net.duohuo.magappx.main.login.QQBindActivity.class);
    urls.put("groupAddApply", net.duohuo.magappx.chat.activity.group.GroupAddApplyActivity.class);
    urls.put("pic_pick_album", net.duohuo.magappx.common.comp.picpick.PicPickAlbumActivity.class);
    urls.put("privacySetting", net.duohuo.magappx.main.user.PrivacySettingActivity.class);
    urls.put("videoAlbum", net.duohuo.magappx.video.VideoAlbumListActivity.class);
    urls.put("topicsearch", net.duohuo.magappx.circle.show.AllTopicSearchActivity.class);
    urls.put("history", net.duohuo.magappx.main.user.BrowseRecordsActivity.class);
    urls.put("serviceChat", net.duohuo.magappx.chat.activity.ServiceChatActivity.class);
    urls.put("activeUserList", net.duohuo.magappx.main.user.MemberListActivity.class);
    urls.put("xygBusinessCircle", net.duohuo.magappx.circle.xinyuegou.XinyuegouListAcitivity.class);
    urls.put("rollingNotice", net.duohuo.magappx.common.activity.RollingNoticeActivity.class);
    urls.put("fanslist", net.duohuo.magappx.chat.activity.FansActivity.class);
    urls.put("punchCardList", net.duohuo.magappx.circle.clockin.ClockinActivity.class);
    urls.put("atFans", net.duohuo.magappx.common.activity.AtFansActivity.class);
    // This is the only place the openimui.group GroupListActivity is registered. It is written
    // fully qualified because the simple name GroupListActivity is imported from
    // chat.activity.group.
    urls.put("grouplistActivity", net.duohuo.magappx.openimui.group.GroupListActivity.class);
    urls.put("threadSort", net.duohuo.magappx.circle.forum.ThreadSortActivity.class);
    urls.put("topicrecommendlist", net.duohuo.magappx.circle.show.RecommendTopicListActivity.class);
    urls.put("recommend", net.duohuo.magappx.circle.circle.RecommendActivity.class);
    urls.put("columnPurchased", net.duohuo.magappx.specialcolumn.PurchasedColumnActivity.class);
    urls.put("cardlist", net.duohuo.magappx.main.user.CardlistActivity.class);
    urls.put("meetLike", net.duohuo.magappx.membermakefriends.MeetLikeActivity.class);

    // From here on, entries go into the separate fragments table. urlToActivity never sees these
    // classes, and urlToFragment never sees the activity entries above.
    fragments.put("infolist", net.duohuo.magappx.info.InfoListFragment.class);
    // showStaggeredVideolist and showStaggeredVideoListFragment further down are near-identical
    // keys that map to two different fragment classes; one letter of case decides which.
    fragments.put("showStaggeredVideolist", net.duohuo.magappx.circle.show.ShowStaggeredVideoFragment.class);
    // The key channelList maps to a class spelled ChanelListFragment. Lookups use the key, so the
    // class spelling does not affect callers.
    fragments.put("channelList", net.duohuo.magappx.info.ChanelListFragment.class);
    fragments.put("videoColumnWaterfallList", net.duohuo.magappx.video.fragment.ColumnShortVideoStaggeredFragment.class);
    fragments.put("activitylist", net.duohuo.magappx.find.AllFindActivityFragment.class);
    fragments.put("nearby", net.duohuo.magappx.chat.fragment.NearByFragment.class);
    fragments.put("subjectlist", net.duohuo.magappx.info.SubjectListFragment.class);
    fragments.put("showMultiplelist", net.duohuo.magappx.circle.show.ShowMultipleFragment.class);
    fragments.put("userPhotoAlbum", net.duohuo.magappx.main.user.fragment.UserPhotoAlbumFragment.class);
    fragments.put("videoColumnList", net.duohuo.magappx.video.fragment.MovieListFragment.class);
    fragments.put("message", net.duohuo.magappx.chat.fragment.MessageFromIconFragment.class);
    fragments.put("forumColumn", net.duohuo.magappx.circle.forum.ForumColumnFragment.class);
    fragments.put("videoHome", net.duohuo.magappx.video.fragment.VideoGridFragment.class);
    fragments.put("forumToplist", net.duohuo.magappx.circle.forum.ForumTopListFragment.class);
    fragments.put("groupTree", net.duohuo.magappx.circle.circle.CircleFragmentTree.class);
    fragments.put("showStaggeredVideoListFragment", net.duohuo.magappx.circle.show.ShowStaggeredVideoListFragment.class);
    // topicContentList also names ShowTopicContentListActivity in urls. This table gives
    // ShowTopicContentFragment for the same key.
    fragments.put("topicContentList", net.duohuo.magappx.circle.show.ShowTopicContentFragment.class);
    fragments.put("videoColumnCardList", net.duohuo.magappx.video.fragment.VideoDoubleColumnFragment.class);
    fragments.put("showList", net.duohuo.magappx.circle.show.ShowFragment.class);
    fragments.put("forumList", net.duohuo.magappx.circle.forum.ForumListFragment.class);
    fragments.put("forumMultiplelist", net.duohuo.magappx.circle.forum.ForumMultipleFragment.class);
    // forumThreadList pairs ForumStyleListFragment here with ForumStyleListActivity in urls, the
    // same pairing pattern as showList and nearby.
    fragments.put("forumThreadList", net.duohuo.magappx.circle.forum.ForumStyleListFragment.class);
    fragments.put("infoWaterfallList", net.duohuo.magappx.info.InforStaggeredFragment.class);
    // videoColumn, videoColumnList, videoColumnCardList and videoColumnWaterfallList are four
    // distinct keys mapping to four distinct fragment classes.
    fragments.put("videoColumn", net.duohuo.magappx.video.fragment.VideoContainerFragment.class);
    }

    /**
     * Each factory returns a new launcher with its own Intent, so two calls never share extras.
     * The context given here is used both to build the Intent and later to start it.
     */
    public static Simple_edit simple_edit(Context context){
        return new Simple_edit(context);
    }

    public static GroupInfoCheck groupInfoCheck(Context context){
        return new GroupInfoCheck(context);
    }

    public static TaskDetail taskDetail(Context context){
        return new TaskDetail(context);
    }

    public static PhotoActivity photoActivity(Context context){
        return new PhotoActivity(context);
    }

    public static RecordPost recordPost(Context context){
        return new RecordPost(context);
    }

    public static UserSharePost userSharePost(Context context){
        return new UserSharePost(context);
    }

    public static GroupShareQRcode groupShareQRcode(Context context){
        return new GroupShareQRcode(context);
    }

    public static FriendTimeline friendTimeline(Context context){
        return new FriendTimeline(context);
    }

    public static UserAuthentication userAuthentication(Context context){
        return new UserAuthentication(context);
    }

    public static Useredit useredit(Context context){
        return new Useredit(context);
    }

    public static ColumnHome columnHome(Context context){
        return new ColumnHome(context);
    }

    public static VideoRecord videoRecord(Context context){
        return new VideoRecord(context);
    }

    public static VideoAlbumList videoAlbumList(Context context){
        return new VideoAlbumList(context);
    }

    public static MainIndex mainIndex(Context context){
        return new MainIndex(context);
    }

    public static Finduserlist finduserlist(Context context){
        return new Finduserlist(context);
    }

    public static UserBussinessHome userBussinessHome(Context context){
        return new UserBussinessHome(context);
    }

    public static Search search(Context context){
        return new Search(context);
    }

    /**
     * Returns a launcher for ChatView. Like the urls entry, it passes that class to an explicit
     * Intent without checking its type.
     */
    public static Chat chat(Context context){
        return new Chat(context);
    }

    public static Search_topic search_topic(Context context){
        return new Search_topic(context);
    }

    public static ShowMember showMember(Context context){
        return new ShowMember(context);
    }

    public static DatingChatPay datingChatPay(Context context){
        return new DatingChatPay(context);
    }

    public static Groupchatapplylist groupchatapplylist(Context context){
        return new Groupchatapplylist(context);
    }

    public static Assistant assistant(Context context){
        return new Assistant(context);
    }

    public static Comment comment(Context context){
        return new Comment(context);
    }

    /**
     * business_circle(context) and businessCircle(context) are separate factories. They return
     * different launcher types that target BusinessCircleActivity and BusinessListActivity.
     */
    public static Business_circle business_circle(Context context){
        return new Business_circle(context);
    }

    public static UserCollection userCollection(Context context){
        return new UserCollection(context);
    }

    public static CardRecord cardRecord(Context context){
        return new CardRecord(context);
    }

    public static AccountManage accountManage(Context context){
        return new AccountManage(context);
    }

    public static GroupContentRank groupContentRank(Context context){
        return new GroupContentRank(context);
    }

    public static PraiseMember praiseMember(Context context){
        return new PraiseMember(context);
    }

    public static CircleSearch circleSearch(Context context){
        return new CircleSearch(context);
    }

    public static ShowPost showPost(Context context){
        return new ShowPost(context);
    }

    public static BusinessCircle businessCircle(Context context){
        return new BusinessCircle(context);
    }

    public static VideoContent videoContent(Context context){
        return new VideoContent(context);
    }

    public static InfoNotification infoNotification(Context context){
        return new InfoNotification(context);
    }

    /**
     * The method has the same name as the nested class it returns. Java keeps method names and
     * type names apart, so NotifyActivity(context) compiles and yields the nested launcher, not
     * the chat activity class.
     */
    public static NotifyActivity NotifyActivity(Context context){
        return new NotifyActivity(context);
    }

    public static Cardwallet cardwallet(Context context){
        return new Cardwallet(context);
    }

    public static Usersearch usersearch(Context context){
        return new Usersearch(context);
    }

    public static MysticalPerson mysticalPerson(Context context){
        return new MysticalPerson(context);
    }

    public static ShowList showList(Context context){
        return new ShowList(context);
    }

    public static SeniorShortVideo seniorShortVideo(Context context){
        return new SeniorShortVideo(context);
    }

    public static OnSiteLetter onSiteLetter(Context context){
        return new OnSiteLetter(context);
    }

    public static ThreadMember threadMember(Context context){
        return new ThreadMember(context);
    }

    public static Latestcontentlist latestcontentlist(Context context){
        return new Latestcontentlist(context);
    }

    public static ColumnShare columnShare(Context context){
        return new ColumnShare(context);
    }

    public static AllBusiness allBusiness(Context context){
        return new AllBusiness(context);
    }

    public static AllCoupon allCoupon(Context context){
        return new AllCoupon(context);
    }

    public static Groupchatedit groupchatedit(Context context){
        return new Groupchatedit(context);
    }

    public static VideoPlayer videoPlayer(Context context){
        return new VideoPlayer(context);
    }

    public static FinisList finisList(Context context){
        return new FinisList(context);
    }

    public static LetterChat letterChat(Context context){
        return new LetterChat(context);
    }

    public static GroupAnnouncement groupAnnouncement(Context context){
        return new GroupAnnouncement(context);
    }

    public static Image_zoom image_zoom(Context context){
        return new Image_zoom(context);
    }

    public static Tagedit tagedit(Context context){
        return new Tagedit(context);
    }

    public static AnnouncementEdit announcementEdit(Context context){
        return new AnnouncementEdit(context);
    }

    public static AccountSecurity accountSecurity(Context context){
        return new AccountSecurity(context);
    }

    public static WxBind wxBind(Context context){
        return new WxBind(context);
    }

    public static GroupChatlist groupChatlist(Context context){
        return new GroupChatlist(context);
    }

    public static SystemNotify systemNotify(Context context){
        return new SystemNotify(context);
    }

    public static UserForumPost userForumPost(Context context){
        return new UserForumPost(context);
    }

    public static SendApply sendApply(Context context){
        return new SendApply(context);
    }

    public static FullScreen fullScreen(Context context){
        return new FullScreen(context);
    }

    public static Followlist followlist(Context context){
        return new Followlist(context);
    }

    /**
     * Returns the launcher named GroupMemberListActivity. Its target is AtGroupMemberListActivity,
     * so the returned type's name does not match the screen it opens.
     */
    public static GroupMemberListActivity groupMemberListActivity(Context context){
        return new GroupMemberListActivity(context);
    }

    public static Nearby nearby(Context context){
        return new Nearby(context);
    }

    public static AddAccountLogin addAccountLogin(Context context){
        return new AddAccountLogin(context);
    }

    public static RankList rankList(Context context){
        return new RankList(context);
    }

    public static BusinessMember businessMember(Context context){
        return new BusinessMember(context);
    }

    public static ClockInRemind clockInRemind(Context context){
        return new ClockInRemind(context);
    }

    public static ErrorPage errorPage(Context context){
        return new ErrorPage(context);
    }

    public static JsCallNativeShareCard jsCallNativeShareCard(Context context){
        return new JsCallNativeShareCard(context);
    }

    public static ShowInfodetail showInfodetail(Context context){
        return new ShowInfodetail(context);
    }

    public static Draftlist draftlist(Context context){
        return new Draftlist(context);
    }

    public static GroupMember groupMember(Context context){
        return new GroupMember(context);
    }

    public static VideoSearch videoSearch(Context context){
        return new VideoSearch(context);
    }

    public static Findtaglist findtaglist(Context context){
        return new Findtaglist(context);
    }

    public static LongcontentPost longcontentPost(Context context){
        return new LongcontentPost(context);
    }

    public static MeetRank meetRank(Context context){
        return new MeetRank(context);
    }

    public static BusinessInfo businessInfo(Context context){
        return new BusinessInfo(context);
    }

    public static Filter_activity filter_activity(Context context){
        return new Filter_activity(context);
    }

    public static UserInfo userInfo(Context context){
        return new UserInfo(context);
    }

    public static GroupChatCreate groupChatCreate(Context context){
        return new GroupChatCreate(context);
    }

    public static ColumnVideoView columnVideoView(Context context){
        return new ColumnVideoView(context);
    }

    public static ContactIndex contactIndex(Context context){
        return new ContactIndex(context);
    }

    public static MeetEdit meetEdit(Context context){
        return new MeetEdit(context);
    }

    /**
     * Returns the nested StoreActivity launcher, not an instance of circle.business.StoreActivity,
     * even though the two share a simple name.
     */
    public static StoreActivity storeActivity(Context context){
        return new StoreActivity(context);
    }

    public static PunchCardContentView punchCardContentView(Context context){
        return new PunchCardContentView(context);
    }

    public static Groupchatindex groupchatindex(Context context){
        return new Groupchatindex(context);
    }

    public static GroupQRcode groupQRcode(Context context){
        return new GroupQRcode(context);
    }

    public static ThreadPost threadPost(Context context){
        return new ThreadPost(context);
    }

    public static Toollist toollist(Context context){
        return new Toollist(context);
    }

    /**
     * Targets the openimui.group GroupDetailActivity. groupDetail(context) further down targets
     * the chat.activity.group class of the same name.
     */
    public static Groupchatdetail groupchatdetail(Context context){
        return new Groupchatdetail(context);
    }

    public static ThreadInfo threadInfo(Context context){
        return new ThreadInfo(context);
    }

    public static ColumnArticleView columnArticleView(Context context){
        return new ColumnArticleView(context);
    }

    public static FriendAboutMe friendAboutMe(Context context){
        return new FriendAboutMe(context);
    }

    public static Visitorlist visitorlist(Context context){
        return new Visitorlist(context);
    }

    public static Topiclistnew topiclistnew(Context context){
        return new Topiclistnew(context);
    }

    public static Activitylist activitylist(Context context){
        return new Activitylist(context);
    }

    public static Login login(Context context){
        return new Login(context);
    }

    public static ShareCard shareCard(Context context){
        return new ShareCard(context);
    }

    public static ForumThreadList forumThreadList(Context context){
        return new ForumThreadList(context);
    }

    public static LookPicture lookPicture(Context context){
        return new LookPicture(context);
    }

    public static ShowAllTopics showAllTopics(Context context){
        return new ShowAllTopics(context);
    }

    public static UserHome userHome(Context context){
        return new UserHome(context);
    }

    public static MeetHome meetHome(Context context){
        return new MeetHome(context);
    }

    public static ShowAllCircle showAllCircle(Context context){
        return new ShowAllCircle(context);
    }

    public static AnimateList animateList(Context context){
        return new AnimateList(context);
    }

    public static Ticketlist ticketlist(Context context){
        return new Ticketlist(context);
    }

    public static RegisterPhone registerPhone(Context context){
        return new RegisterPhone(context);
    }

    public static ColumnAudioView columnAudioView(Context context){
        return new ColumnAudioView(context);
    }

    public static SellerService sellerService(Context context){
        return new SellerService(context);
    }

    public static TopicContentList topicContentList(Context context){
        return new TopicContentList(context);
    }

    public static User_tools user_tools(Context context){
        return new User_tools(context);
    }

    public static PayVerify payVerify(Context context){
        return new PayVerify(context);
    }

    public static PhoneToBind phoneToBind(Context context){
        return new PhoneToBind(context);
    }

    public static MutualConcern mutualConcern(Context context){
        return new MutualConcern(context);
    }

    public static Meet meet(Context context){
        return new Meet(context);
    }

    public static ChatApply chatApply(Context context){
        return new ChatApply(context);
    }

    public static Setting setting(Context context){
        return new Setting(context);
    }

    public static Topiclist topiclist(Context context){
        return new Topiclist(context);
    }

    public static ShowView showView(Context context){
        return new ShowView(context);
    }

    public static CommunityInfo communityInfo(Context context){
        return new CommunityInfo(context);
    }

    /**
     * Opens chat.activity.group.GroupDetailActivity. Only its launcher exposes group_id as a named
     * setter; the groupchatdetail launcher has none.
     */
    public static GroupDetail groupDetail(Context context){
        return new GroupDetail(context);
    }

    public static ClockInTask clockInTask(Context context){
        return new ClockInTask(context);
    }

    public static VideoHistory videoHistory(Context context){
        return new VideoHistory(context);
    }

    public static DatingIndex datingIndex(Context context){
        return new DatingIndex(context);
    }

    public static GroupBlack groupBlack(Context context){
        return new GroupBlack(context);
    }

    public static ChatRoomlist chatRoomlist(Context context){
        return new ChatRoomlist(context);
    }

    public static SystemRemind systemRemind(Context context){
        return new SystemRemind(context);
    }

    public static PhoneBind phoneBind(Context context){
        return new PhoneBind(context);
    }

    public static Change_pwd change_pwd(Context context){
        return new Change_pwd(context);
    }

    public static ContactsList contactsList(Context context){
        return new ContactsList(context);
    }

    public static Grouplist grouplist(Context context){
        return new Grouplist(context);
    }

    public static GroupCateIndex groupCateIndex(Context context){
        return new GroupCateIndex(context);
    }

    public static QqBind qqBind(Context context){
        return new QqBind(context);
    }

    public static GroupAddApply groupAddApply(Context context){
        return new GroupAddApply(context);
    }

    public static Pic_pick_album pic_pick_album(Context context){
        return new Pic_pick_album(context);
    }

    public static PrivacySetting privacySetting(Context context){
        return new PrivacySetting(context);
    }

    public static VideoAlbum videoAlbum(Context context){
        return new VideoAlbum(context);
    }

    public static Topicsearch topicsearch(Context context){
        return new Topicsearch(context);
    }

    public static History history(Context context){
        return new History(context);
    }

    public static ServiceChat serviceChat(Context context){
        return new ServiceChat(context);
    }

    public static ActiveUserList activeUserList(Context context){
        return new ActiveUserList(context);
    }

    public static XygBusinessCircle xygBusinessCircle(Context context){
        return new XygBusinessCircle(context);
    }

    public static RollingNotice rollingNotice(Context context){
        return new RollingNotice(context);
    }

    public static Fanslist fanslist(Context context){
        return new Fanslist(context);
    }

    public static PunchCardList punchCardList(Context context){
        return new PunchCardList(context);
    }

    public static AtFans atFans(Context context){
        return new AtFans(context);
    }

    /**
     * Returns the launcher for openimui.group.GroupListActivity. groupChatlist(context) returns
     * one for the chat.activity.group class of the same name.
     */
    public static GrouplistActivity grouplistActivity(Context context){
        return new GrouplistActivity(context);
    }

    public static ThreadSort threadSort(Context context){
        return new ThreadSort(context);
    }

    public static Topicrecommendlist topicrecommendlist(Context context){
        return new Topicrecommendlist(context);
    }

    public static Recommend recommend(Context context){
        return new Recommend(context);
    }

    public static ColumnPurchased columnPurchased(Context context){
        return new ColumnPurchased(context);
    }

    public static Cardlist cardlist(Context context){
        return new Cardlist(context);
    }

    public static MeetLike meetLike(Context context){
        return new MeetLike(context);
    }

    /**
     * Launcher for SimpleEditActivity. The object owns one Intent for its whole life: setters and
     * data() write extras into it, and go() or goForResult() sends whatever has been written so
     * far. Setters called after a launch affect only later launches.
     */
    public static class Simple_edit {
        /**
         * Held for the builder's whole lifetime. It builds the Intent and is the Context that
         * starts it, so keeping a builder alive keeps this Context reachable too.
         */
        Context context;
        /**
         * The single mutable Intent, created once in the constructor and never replaced. All
         * extras accumulate here until a launch method sends it.
         */
        Intent it;

        /**
         * Builds an explicit Intent from the Context and the target class, so the target is fixed
         * here and intent filters play no part in choosing it.
         */
        public Simple_edit(Context context) {
            this.context = context;
            it = new Intent(context, SimpleEditActivity.class);
        }


        /**
         * Starts the target with the extras present at this moment. Android expects
         * FLAG_ACTIVITY_NEW_TASK when the starting Context is not an Activity. No flag is set
         * here, so this path fits callers that pass an Activity.
         */
        public void go() {
            context.startActivity(it);
        }

        /**
         * Catch-all for keys without a named setter. It stores value.toString() under any key, so
         * value must be non-null: unlike the named setters, this method has no null check. A
         * repeated key replaces the earlier extra; for example, data("title","A") followed by
         * title("B") leaves "B".
         */
        public void data(String key,Object value) {
            it.putExtra(key,value.toString());
        }

        /**
         * Casts the stored Context to Activity, so a non-Activity Context throws
         * ClassCastException before anything starts. The result comes back to that Activity's
         * onActivityResult with the same code, and Android treats a negative code as a plain start
         * with no result.
         */
        public void goForResult(int code) {
            ((Activity) context).startActivityForResult(it, code);
        }

        /**
         * A null argument is ignored and leaves any earlier value in place. Numbers travel as
         * text: max(140) stores the String "140", so the receiving side has to read it with
         * getStringExtra rather than getIntExtra.
         */
        public  Simple_edit max(Object value){
            if(value==null){return this;}
            it.putExtra("max",value.toString());
            return this;
        }
        public  Simple_edit content(Object value){
            if(value==null){return this;}
            it.putExtra("content",value.toString());
            return this;
        }
        public  Simple_edit hint(Object value){
            if(value==null){return this;}
            it.putExtra("hint",value.toString());
            return this;
        }
        /**
         * Takes any object and stores its toString(). A JSON object is therefore sent as its text
         * form, and the receiving side has to parse that text again.
         */
        public  Simple_edit commonJsonStr(Object value){
            if(value==null){return this;}
            it.putExtra("commonJsonStr",value.toString());
            return this;
        }
        public  Simple_edit title(Object value){
            if(value==null){return this;}
            it.putExtra("title",value.toString());
            return this;
        }
        /**
         * The same extra name url is used by Search and PraiseMember; each launcher writes it only
         * into its own Intent, so there is no crossover.
         */
        public  Simple_edit url(Object value){
            if(value==null){return this;}
            it.putExtra("url",value.toString());
            return this;
        }
        /**
         * contentKey is also a setter on Comment, with identical spelling, so code that passes the
         * same key to both launchers stays consistent.
         */
        public  Simple_edit contentKey(Object value){
            if(value==null){return this;}
            it.putExtra("contentKey",value.toString());
            return this;
        }

    }


    /**
     * Launcher for GroupInfoCheckActivity with a single named extra, id. Anything else has to go
     * through data(), which requires a non-null value.
     */
    public static class GroupInfoCheck {
        Context context;
        Intent it;

        public GroupInfoCheck(Context context) {
            this.context = context;
            it = new Intent(context, GroupInfoCheckActivity.class);
        }


        public void go() {
            context.startActivity(it);
        }

        public void data(String key,Object value) {
            it.putExtra(key,value.toString());
        }

        public void goForResult(int code) {
            ((Activity) context).startActivityForResult(it, code);
        }

        /**
         * id(42) and id("42") produce the same extra, the String "42", because every setter
         * converts with toString().
         */
        public  GroupInfoCheck id(Object value){
            if(value==null){return this;}
            it.putExtra("id",value.toString());
            return this;
        }

    }


    /**
     * Opens TaskDetailsActivity, registered under the route key taskDetail. It has four named
     * extras: link and title take free text, while circleId and taskId take ids that are converted
     * to strings.
     */
    public static class TaskDetail {
        Context context;
        Intent it;

        public TaskDetail(Context context) {
            this.context = context;
            it = new Intent(context, TaskDetailsActivity.class);
        }


        public void go() {
            context.startActivity(it);
        }

        public void data(String key,Object value) {
            it.putExtra(key,value.toString());
        }

        public void goForResult(int code) {
            ((Activity) context).startActivityForResult(it, code);
        }

        public  TaskDetail link(Object value){
            if(value==null){return this;}
            it.putExtra("link",value.toString());
            return this;
        }
        public  TaskDetail title(Object value){
            if(value==null){return this;}
            it.putExtra("title",value.toString());
            return this;
        }
        public  TaskDetail circleId(Object value){
            if(value==null){return this;}
            it.putExtra("circleId",value.toString());
            return this;
        }
        /**
         * Same key spelling as PunchCardList.taskId, so a value passed to either launcher lands
         * under the extra name taskId.
         */
        public  TaskDetail taskId(Object value){
            if(value==null){return this;}
            it.putExtra("taskId",value.toString());
            return this;
        }

    }


    /**
     * The launcher is named PhotoActivity but its target is PhotoShopActivity. The route key
     * photoActivity in urls points at the same class.
     */
    public static class PhotoActivity {
        Context context;
        Intent it;

        public PhotoActivity(Context context) {
            this.context = context;
            it = new Intent(context, PhotoShopActivity.class);
        }


        /**
         * Each call to go() starts the Intent again with everything it currently holds. Repeated
         * calls on one builder send identical extras unless a setter ran in between.
         */
        public void go() {
            context.startActivity(it);
        }

        public void data(String key,Object value) {
            it.putExtra(key,value.toString());
        }

        public void goForResult(int code) {
            ((Activity) context).startActivityForResult(it, code);
        }

        public  PhotoActivity title(Object value){
            if(value==null){return this;}
            it.putExtra("title",value.toString());
            return this;
        }
        /**
         * userId(1001L) stores "1001"; a Long and a String with the same digits give the same
         * extra.
         */
        public  PhotoActivity userId(Object value){
            if(value==null){return this;}
            it.putExtra("userId",value.toString());
            return this;
        }

    }


    /**
     * Starts RecordActivity from circle.clockin. circleId is its only named extra, spelled the
     * same as in FinisList and RankList.
     */
    public static class RecordPost {
        Context context;
        Intent it;

        public RecordPost(Context context) {
            this.context = context;
            it = new Intent(context, RecordActivity.class);
        }


        public void go() {
            context.startActivity(it);
        }

        /**
         * A value whose toString() is costly or large, such as a big collection, is converted here
         * once, at call time, not at launch.
         */
        public void data(String key,Object value) {
            it.putExtra(key,value.toString());
        }

        public void goForResult(int code) {
            ((Activity) context).startActivityForResult(it, code);
        }

        public  RecordPost circleId(Object value){
            if(value==null){return this;}
            it.putExtra("circleId",value.toString());
            return this;
        }

    }


    /**
     * Targets UserReplyActivity although the route key is userSharePost. With no named setters,
     * every extra goes through data(), whose value must be non-null.
     */
    public static class UserSharePost {
        Context context;
        Intent it;

        public UserSharePost(Context context) {
            this.context = context;
            it = new Intent(context, UserReplyActivity.class);
        }


        public void go() {
            context.startActivity(it);
        }

        public void data(String key,Object value) {
            it.putExtra(key,value.toString());
        }

        public void goForResult(int code) {
            ((Activity) context).startActivityForResult(it, code);
        }

    }


    /**
     * Launcher for GroupShareQRActivity. Its group key is groupid, all lower case, unlike groupId
     * in Groupchatapplylist and group_id in GroupAnnouncement. The receiving side only finds a
     * value under the exact spelling the launcher writes.
     */
    public static class GroupShareQRcode {
        Context context;
        Intent it;

        public GroupShareQRcode(Context context) {
            this.context = context;
            it = new Intent(context, GroupShareQRActivity.class);
        }


        public void go() {
            context.startActivity(it);
        }

        public void data(String key,Object value) {
            it.putExtra(key,value.toString());
        }

        public void goForResult(int code) {
            ((Activity) context).startActivityForResult(it, code);
        }

        public  GroupShareQRcode groupid(Object value){
            if(value==null){return this;}
            it.putExtra("groupid",value.toString());
            return this;
        }
        /**
         * qrcode_url is shared in spelling with GroupQRcode, which offers the same two setters
         * groupid and qrcode_url without the poster fields.
         */
        public  GroupShareQRcode qrcode_url(Object value){
            if(value==null){return this;}
            it.putExtra("qrcode_url",value.toString());
            return this;
        }
        /**
         * A Boolean true arrives as the String "true". No boolean extra is written, so
         * getBooleanExtra on the receiving side would return its default value.
         */
        public  GroupShareQRcode posterIsDefault(Object value){
            if(value==null){return this;}
            it.putExtra("posterIsDefault",value.toString());
            return this;
        }
        public  GroupShareQRcode fromAddApply(Object value){
            if(value==null){return this;}
            it.putExtra("fromAddApply",value.toString());
            return this;
        }

    }


    /**
     * Targets FriendDynamicActivity under the route key friendTimeline, with userId and title as
     * named extras.
     */
    public static class FriendTimeline {
        Context context;
        Intent it;

        public FriendTimeline(Context context) {
            this.context = context;
            it = new Intent(context, FriendDynamicActivity.class);
        }


        public void go() {
            context.startActivity(it);
        }

        public void data(String key,Object value) {
            it.putExtra(key,value.toString());
        }

        public void goForResult(int code) {
            ((Activity) context).startActivityForResult(it, code);
        }

        public  FriendTimeline userId(Object value){
            if(value==null){return this;}
            it.putExtra("userId",value.toString());
            return this;
        }
        public  FriendTimeline title(Object value){
            if(value==null){return this;}
            it.putExtra("title",value.toString());
            return this;
        }

    }


    /**
     * Has no named setters; the launcher only fixes UserAuthenticationActivity as the target.
     */
    public static class UserAuthentication {
        Context context;
        Intent it;

        public UserAuthentication(Context context) {
            this.context = context;
            it = new Intent(context, UserAuthenticationActivity.class);
        }


        public void go() {
            context.startActivity(it);
        }

        public void data(String key,Object value) {
            it.putExtra(key,value.toString());
        }

        /**
         * requestCode 0 and above is echoed back in onActivityResult. For instance, goForResult(7)
         * returns 7 to the calling Activity.
         */
        public void goForResult(int code) {
            ((Activity) context).startActivityForResult(it, code);
        }

    }


    /**
     * Builder for "useredit", targeting UserDetailActivity. Only data() adds extras here.
     */
    public static class Useredit {
        /**
         * Same Context-plus-Intent pair as every launcher here. The Context also decides which
         * task the new screen joins, because go() adds no flags.
         */
        Context context;
        Intent it;

        public Useredit(Context context) {
            this.context = context;
            it = new Intent(context, UserDetailActivity.class);
        }


        public void go() {
            context.startActivity(it);
        }

        public void data(String key,Object value) {
            it.putExtra(key,value.toString());
        }

        public void goForResult(int code) {
            ((Activity) context).startActivityForResult(it, code);
        }

    }


    /**
     * Opens ColumnInfoActivity, the target of the route key columnHome. columnId is the only named
     * extra.
     */
    public static class ColumnHome {
        Context context;
        Intent it;

        public ColumnHome(Context context) {
            this.context = context;
            it = new Intent(context, ColumnInfoActivity.class);
        }


        public void go() {
            context.startActivity(it);
        }

        public void data(String key,Object value) {
            it.putExtra(key,value.toString());
        }

        public void goForResult(int code) {
            ((Activity) context).startActivityForResult(it, code);
        }

        public  ColumnHome columnId(Object value){
            if(value==null){return this;}
            it.putExtra("columnId",value.toString());
            return this;
        }

    }


    /**
     * Launcher for VideoRecordActivity in video.videorecord. It shares the uploadType extra name
     * with SeniorShortVideo, which starts ShotVideoActivity instead.
     */
    public static class VideoRecord {
        Context context;
        Intent it;

        public VideoRecord(Context context) {
            this.context = context;
            it = new Intent(context, VideoRecordActivity.class);
        }


        public void go() {
            context.startActivity(it);
        }

        public void data(String key,Object value) {
            it.putExtra(key,value.toString());
        }

        public void goForResult(int code) {
            ((Activity) context).startActivityForResult(it, code);
        }

        /**
         * uploadType(2) stores "2"; an enum constant would store its name() text, because
         * Enum.toString returns the name by default.
         */
        public  VideoRecord uploadType(Object value){
            if(value==null){return this;}
            it.putExtra("uploadType",value.toString());
            return this;
        }

    }


    /**
     * Targets AllVideoAlbumActivity, while the similarly named VideoAlbum launcher targets
     * VideoAlbumListActivity. The names are crossed relative to their classes.
     */
    public static class VideoAlbumList {
        Context context;
        Intent it;

        public VideoAlbumList(Context context) {
            this.context = context;
            it = new Intent(context, AllVideoAlbumActivity.class);
        }


        public void go() {
            context.startActivity(it);
        }

        public void data(String key,Object value) {
            it.putExtra(key,value.toString());
        }

        public void goForResult(int code) {
            ((Activity) context).startActivityForResult(it, code);
        }


    }


    /**
     * Starts IndexTabActivity, the class the mainIndex key also names. No Intent flags are set, so
     * whether an existing instance is reused depends on that activity's manifest launch mode.
     */
    public static class MainIndex {
        Context context;
        Intent it;

        public MainIndex(Context context) {
            this.context = context;
            it = new Intent(context, IndexTabActivity.class);
        }


        public void go() {
            context.startActivity(it);
        }

        public void data(String key,Object value) {
            it.putExtra(key,value.toString());
        }

        public void goForResult(int code) {
            ((Activity) context).startActivityForResult(it, code);
        }

        /**
         * Written under the key toUrl only when the argument is non-null. Calling toUrl(null)
         * after toUrl("x") keeps "x".
         */
        public  MainIndex toUrl(Object value){
            if(value==null){return this;}
            it.putExtra("toUrl",value.toString());
            return this;
        }

    }


    /**
     * Targets LabelSearchUserActivity with tag_id and type. Findtaglist targets
     * InterestSearchUserActivity with tag_group_id and type, so only the id key differs between
     * the two.
     */
    public static class Finduserlist {
        Context context;
        Intent it;

        public Finduserlist(Context context) {
            this.context = context;
            it = new Intent(context, LabelSearchUserActivity.class);
        }


        public void go() {
            context.startActivity(it);
        }

        public void data(String key,Object value) {
            it.putExtra(key,value.toString());
        }

        public void goForResult(int code) {
            ((Activity) context).startActivityForResult(it, code);
        }

        public  Finduserlist tag_id(Object value){
            if(value==null){return this;}
            it.putExtra("tag_id",value.toString());
            return this;
        }
        public  Finduserlist type(Object value){
            if(value==null){return this;}
            it.putExtra("type",value.toString());
            return this;
        }

    }


    /**
     * Opens BusinessHomepageActivity. The route key and this launcher are both spelled
     * userBussinessHome, which is the spelling any caller must use.
     */
    public static class UserBussinessHome {
        Context context;
        Intent it;

        public UserBussinessHome(Context context) {
            this.context = context;
            it = new Intent(context, BusinessHomepageActivity.class);
        }


        public void go() {
            context.startActivity(it);
        }

        public void data(String key,Object value) {
            it.putExtra(key,value.toString());
        }

        public void goForResult(int code) {
            ((Activity) context).startActivityForResult(it, code);
        }

        public  UserBussinessHome userId(Object value){
            if(value==null){return this;}
            it.putExtra("userId",value.toString());
            return this;
        }

    }


    /**
     * Launcher for IndexSearchActivity from the more package, not the circle search that
     * CircleSearch opens. It has four optional scoping extras, url, fid, circleId and
     * punchCardCircleId, and any left unset are simply absent from the Intent.
     */
    public static class Search {
        Context context;
        Intent it;

        public Search(Context context) {
            this.context = context;
            it = new Intent(context, IndexSearchActivity.class);
        }


        public void go() {
            context.startActivity(it);
        }

        public void data(String key,Object value) {
            it.putExtra(key,value.toString());
        }

        public void goForResult(int code) {
            ((Activity) context).startActivityForResult(it, code);
        }

        public  Search url(Object value){
            if(value==null){return this;}
            it.putExtra("url",value.toString());
            return this;
        }
        public  Search fid(Object value){
            if(value==null){return this;}
            it.putExtra("fid",value.toString());
            return this;
        }
        public  Search circleId(Object value){
            if(value==null){return this;}
            it.putExtra("circleId",value.toString());
            return this;
        }
        /**
         * punchCardCircleId is a separate key from circleId; setting one never fills the other.
         */
        public  Search punchCardCircleId(Object value){
            if(value==null){return this;}
            it.putExtra("punchCardCircleId",value.toString());
            return this;
        }

    }


    /**
     * Starts ChatView from openimui.chat. Its class name does not end in Activity, but it goes
     * into the explicit Intent the same way; type is the one named extra.
     */
    public static class Chat {
        Context context;
        Intent it;

        public Chat(Context context) {
            this.context = context;
            it = new Intent(context, ChatView.class);
        }


        public void go() {
            context.startActivity(it);
        }

        public void data(String key,Object value) {
            it.putExtra(key,value.toString());
        }

        public void goForResult(int code) {
            ((Activity) context).startActivityForResult(it, code);
        }

        public  Chat type(Object value){
            if(value==null){return this;}
            it.putExtra("type",value.toString());
            return this;
        }

    }


    /**
     * Opens SearchTopicActivity. It uses snake_case circle_id and user_id where TaskDetail and
     * others use circleId, and each setter writes exactly its own name as the key.
     */
    public static class Search_topic {
        Context context;
        Intent it;

        public Search_topic(Context context) {
            this.context = context;
            it = new Intent(context, SearchTopicActivity.class);
        }


        public void go() {
            context.startActivity(it);
        }

        public void data(String key,Object value) {
            it.putExtra(key,value.toString());
        }

        public void goForResult(int code) {
            ((Activity) context).startActivityForResult(it, code);
        }

        public  Search_topic circle_id(Object value){
            if(value==null){return this;}
            it.putExtra("circle_id",value.toString());
            return this;
        }
        public  Search_topic user_id(Object value){
            if(value==null){return this;}
            it.putExtra("user_id",value.toString());
            return this;
        }
        public  Search_topic mark(Object value){
            if(value==null){return this;}
            it.putExtra("mark",value.toString());
            return this;
        }
        /**
         * isInput(false) stores "false", so a receiver that only checks whether the extra exists
         * would treat false as present.
         */
        public  Search_topic isInput(Object value){
            if(value==null){return this;}
            it.putExtra("isInput",value.toString());
            return this;
        }

    }


    /**
     * Targets ShowMemberActivity, with circle_id as the only named extra.
     */
    public static class ShowMember {
        Context context;
        Intent it;

        public ShowMember(Context context) {
            this.context = context;
            it = new Intent(context, ShowMemberActivity.class);
        }


        public void go() {
            context.startActivity(it);
        }

        public void data(String key,Object value) {
            it.putExtra(key,value.toString());
        }

        public void goForResult(int code) {
            ((Activity) context).startActivityForResult(it, code);
        }

        public  ShowMember circle_id(Object value){
            if(value==null){return this;}
            it.putExtra("circle_id",value.toString());
            return this;
        }

    }


    /**
     * The route key datingChatPay opens SayHelloActivity from the makefriends package; userId is
     * the named extra.
     */
    public static class DatingChatPay {
        Context context;
        Intent it;

        public DatingChatPay(Context context) {
            this.context = context;
            it = new Intent(context, SayHelloActivity.class);
        }


        public void go() {
            context.startActivity(it);
        }

        public void data(String key,Object value) {
            it.putExtra(key,value.toString());
        }

        public void goForResult(int code) {
            ((Activity) context).startActivityForResult(it, code);
        }

        public  DatingChatPay userId(Object value){
            if(value==null){return this;}
            it.putExtra("userId",value.toString());
            return this;
        }

    }


    /**
     * Opens JoinGroupApplysActivity. Its group key is groupId in camel case, one of three
     * spellings used by the group launchers.
     */
    public static class Groupchatapplylist {
        Context context;
        Intent it;

        public Groupchatapplylist(Context context) {
            this.context = context;
            it = new Intent(context, JoinGroupApplysActivity.class);
        }


        public void go() {
            context.startActivity(it);
        }

        public void data(String key,Object value) {
            it.putExtra(key,value.toString());
        }

        public void goForResult(int code) {
            ((Activity) context).startActivityForResult(it, code);
        }

        public  Groupchatapplylist groupId(Object value){
            if(value==null){return this;}
            it.putExtra("groupId",value.toString());
            return this;
        }

    }


    /**
     * Opens CommunityAssistantActivity with id, name, type and menu. CommunityInfo takes an
     * assistantId key instead of id, so values are not interchangeable between the two launchers.
     */
    public static class Assistant {
        Context context;
        Intent it;

        public Assistant(Context context) {
            this.context = context;
            it = new Intent(context, CommunityAssistantActivity.class);
        }


        public void go() {
            context.startActivity(it);
        }

        public void data(String key,Object value) {
            it.putExtra(key,value.toString());
        }

        public void goForResult(int code) {
            ((Activity) context).startActivityForResult(it, code);
        }

        public  Assistant id(Object value){
            if(value==null){return this;}
            it.putExtra("id",value.toString());
            return this;
        }
        public  Assistant name(Object value){
            if(value==null){return this;}
            it.putExtra("name",value.toString());
            return this;
        }
        public  Assistant type(Object value){
            if(value==null){return this;}
            it.putExtra("type",value.toString());
            return this;
        }
        /**
         * menu takes any object and stores its toString(). A List becomes text such as "[a, b]"
         * rather than a list extra.
         */
        public  Assistant menu(Object value){
            if(value==null){return this;}
            it.putExtra("menu",value.toString());
            return this;
        }

    }


    /**
     * Launcher for CommentActivity in common.activity, with four text extras. hint also appears on
     * Simple_edit and ShowPost with the same spelling.
     */
    public static class Comment {
        Context context;
        Intent it;

        public Comment(Context context) {
            this.context = context;
            it = new Intent(context, CommentActivity.class);
        }


        public void go() {
            context.startActivity(it);
        }

        public void data(String key,Object value) {
            it.putExtra(key,value.toString());
        }

        public void goForResult(int code) {
            ((Activity) context).startActivityForResult(it, code);
        }

        public  Comment postUrl(Object value){
            if(value==null){return this;}
            it.putExtra("postUrl",value.toString());
            return this;
        }
        public  Comment contentKey(Object value){
            if(value==null){return this;}
            it.putExtra("contentKey",value.toString());
            return this;
        }
        public  Comment picsKey(Object value){
            if(value==null){return this;}
            it.putExtra("picsKey",value.toString());
            return this;
        }
        public  Comment hint(Object value){
            if(value==null){return this;}
            it.putExtra("hint",value.toString());
            return this;
        }

    }


    /**
     * Opens BusinessCircleActivity. The BusinessCircle launcher opens BusinessListActivity; the
     * only difference between the two Java names is the underscore and case.
     */
    public static class Business_circle {
        Context context;
        Intent it;

        public Business_circle(Context context) {
            this.context = context;
            it = new Intent(context, BusinessCircleActivity.class);
        }


        public void go() {
            context.startActivity(it);
        }

        public void data(String key,Object value) {
            it.putExtra(key,value.toString());
        }

        public void goForResult(int code) {
            ((Activity) context).startActivityForResult(it, code);
        }

        public  Business_circle userId(Object value){
            if(value==null){return this;}
            it.putExtra("userId",value.toString());
            return this;
        }

    }


    /**
     * Targets UserCollectActivity; userId is the only named extra.
     */
    public static class UserCollection {
        Context context;
        Intent it;

        public UserCollection(Context context) {
            this.context = context;
            it = new Intent(context, UserCollectActivity.class);
        }


        public void go() {
            context.startActivity(it);
        }

        public void data(String key,Object value) {
            it.putExtra(key,value.toString());
        }

        public void goForResult(int code) {
            ((Activity) context).startActivityForResult(it, code);
        }

        public  UserCollection userId(Object value){
            if(value==null){return this;}
            it.putExtra("userId",value.toString());
            return this;
        }

    }


    /**
     * Starts CardRecordActivity with no named extras. Cardlist and Cardwallet reach two other
     * card-related classes.
     */
    public static class CardRecord {
        Context context;
        Intent it;

        public CardRecord(Context context) {
            this.context = context;
            it = new Intent(context, CardRecordActivity.class);
        }


        public void go() {
            context.startActivity(it);
        }

        /**
         * data("page", 2) stores the String "2"; the Integer type is lost because the value is
         * converted with toString().
         */
        public void data(String key,Object value) {
            it.putExtra(key,value.toString());
        }

        public void goForResult(int code) {
            ((Activity) context).startActivityForResult(it, code);
        }


    }


    /**
     * Starts AccountManageActivity; any extras have to be added through data().
     */
    public static class AccountManage {
        Context context;
        Intent it;

        public AccountManage(Context context) {
            this.context = context;
            it = new Intent(context, AccountManageActivity.class);
        }


        public void go() {
            context.startActivity(it);
        }

        public void data(String key,Object value) {
            it.putExtra(key,value.toString());
        }

        public void goForResult(int code) {
            ((Activity) context).startActivityForResult(it, code);
        }


    }


    /**
     * The route key groupContentRank opens ShowHotListActivity, with circleId and title as named
     * extras.
     */
    public static class GroupContentRank {
        Context context;
        Intent it;

        public GroupContentRank(Context context) {
            this.context = context;
            it = new Intent(context, ShowHotListActivity.class);
        }


        public void go() {
            context.startActivity(it);
        }

        public void data(String key,Object value) {
            it.putExtra(key,value.toString());
        }

        public void goForResult(int code) {
            ((Activity) context).startActivityForResult(it, code);
        }

        public  GroupContentRank circleId(Object value){
            if(value==null){return this;}
            it.putExtra("circleId",value.toString());
            return this;
        }
        public  GroupContentRank title(Object value){
            if(value==null){return this;}
            it.putExtra("title",value.toString());
            return this;
        }

    }


    /**
     * Targets PraiseMemberActivity with circle_id, url and des; des is a key name also used by
     * SendApply, Latestcontentlist and others.
     */
    public static class PraiseMember {
        Context context;
        Intent it;

        public PraiseMember(Context context) {
            this.context = context;
            it = new Intent(context, PraiseMemberActivity.class);
        }


        public void go() {
            context.startActivity(it);
        }

        public void data(String key,Object value) {
            it.putExtra(key,value.toString());
        }

        public void goForResult(int code) {
            ((Activity) context).startActivityForResult(it, code);
        }

        public  PraiseMember circle_id(Object value){
            if(value==null){return this;}
            it.putExtra("circle_id",value.toString());
            return this;
        }
        public  PraiseMember url(Object value){
            if(value==null){return this;}
            it.putExtra("url",value.toString());
            return this;
        }
        public  PraiseMember des(Object value){
            if(value==null){return this;}
            it.putExtra("des",value.toString());
            return this;
        }

    }


    /**
     * Opens circle.circle.SearchActivity, imported by its simple name because no other imported
     * class shares it. The general search lives behind Search.
     */
    public static class CircleSearch {
        Context context;
        Intent it;

        public CircleSearch(Context context) {
            this.context = context;
            it = new Intent(context, SearchActivity.class);
        }


        public void go() {
            context.startActivity(it);
        }

        public void data(String key,Object value) {
            it.putExtra(key,value.toString());
        }

        public void goForResult(int code) {
            ((Activity) context).startActivityForResult(it, code);
        }


    }


    /**
     * The largest launcher here, for ShowPostActivity, with seventeen named extras. Flags such as
     * showCamera or addPicFromPick are written only when a non-null value is passed, so an unset
     * flag is absent rather than "false".
     */
    public static class ShowPost {
        Context context;
        Intent it;

        public ShowPost(Context context) {
            this.context = context;
            it = new Intent(context, ShowPostActivity.class);
        }


        public void go() {
            context.startActivity(it);
        }

        public void data(String key,Object value) {
            it.putExtra(key,value.toString());
        }

        public void goForResult(int code) {
            ((Activity) context).startActivityForResult(it, code);
        }

        /**
         * addPicFromPick, addPicFromCamera, addVideoFromCamera and addVideoFromLocal are four
         * independent keys. Setting several at once is possible, because nothing here makes them
         * exclusive.
         */
        public  ShowPost addPicFromPick(Object value){
            if(value==null){return this;}
            it.putExtra("addPicFromPick",value.toString());
            return this;
        }
        public  ShowPost addPicFromCamera(Object value){
            if(value==null){return this;}
            it.putExtra("addPicFromCamera",value.toString());
            return this;
        }
        public  ShowPost addVideoFromCamera(Object value){
            if(value==null){return this;}
            it.putExtra("addVideoFromCamera",value.toString());
            return this;
        }
        public  ShowPost circle_id(Object value){
            if(value==null){return this;}
            it.putExtra("circle_id",value.toString());
            return this;
        }
        public  ShowPost circleTitle(Object value){
            if(value==null){return this;}
            it.putExtra("circleTitle",value.toString());
            return this;
        }
        public  ShowPost jumpTo(Object value){
            if(value==null){return this;}
            it.putExtra("jumpTo",value.toString());
            return this;
        }
        /**
         * predata carries text of any length. Very large strings count against the binder
         * transaction size limit when the activity starts.
         */
        public  ShowPost predata(Object value){
            if(value==null){return this;}
            it.putExtra("predata",value.toString());
            return this;
        }
        public  ShowPost hint(Object value){
            if(value==null){return this;}
            it.putExtra("hint",value.toString());
            return this;
        }
        public  ShowPost topicContentStr(Object value){
            if(value==null){return this;}
            it.putExtra("topicContentStr",value.toString());
            return this;
        }
        public  ShowPost token(Object value){
            if(value==null){return this;}
            it.putExtra("token",value.toString());
            return this;
        }
        public  ShowPost topicTitle(Object value){
            if(value==null){return this;}
            it.putExtra("topicTitle",value.toString());
            return this;
        }
        public  ShowPost addVideoFromLocal(Object value){
            if(value==null){return this;}
            it.putExtra("addVideoFromLocal",value.toString());
            return this;
        }
        public  ShowPost showCamera(Object value){
            if(value==null){return this;}
            it.putExtra("showCamera",value.toString());
            return this;
        }
        public  ShowPost showPhotos(Object value){
            if(value==null){return this;}
            it.putExtra("showPhotos",value.toString());
            return this;
        }
        public  ShowPost type(Object value){
            if(value==null){return this;}
            it.putExtra("type",value.toString());
            return this;
        }
        /**
         * Uses the Double.toString form. longitude(120.5) stores "120.5", and very small values
         * use exponent notation, so longitude(0.0001) stores "1.0E-4", which any parser on the
         * receiving side must accept.
         */
        public  ShowPost longitude(Object value){
            if(value==null){return this;}
            it.putExtra("longitude",value.toString());
            return this;
        }
        /**
         * Paired with longitude but written independently; a call to only one of the two leaves
         * the other key absent.
         */
        public  ShowPost latitude(Object value){
            if(value==null){return this;}
            it.putExtra("latitude",value.toString());
            return this;
        }

    }


    /**
     * Opens BusinessListActivity through the businessCircle key, with circleId and fid as named
     * extras.
     */
    public static class BusinessCircle {
        Context context;
        Intent it;

        public BusinessCircle(Context context) {
            this.context = context;
            it = new Intent(context, BusinessListActivity.class);
        }


        public void go() {
            context.startActivity(it);
        }

        public void data(String key,Object value) {
            it.putExtra(key,value.toString());
        }

        public void goForResult(int code) {
            ((Activity) context).startActivityForResult(it, code);
        }

        public  BusinessCircle circleId(Object value){
            if(value==null){return this;}
            it.putExtra("circleId",value.toString());
            return this;
        }
        public  BusinessCircle fid(Object value){
            if(value==null){return this;}
            it.putExtra("fid",value.toString());
            return this;
        }

    }


    /**
     * Opens VideoDetailActivity. contentId, videoPath, pic, comment_id and jumpToComment are
     * independent extras; jumpToComment(true) stores "true".
     */
    public static class VideoContent {
        Context context;
        Intent it;

        public VideoContent(Context context) {
            this.context = context;
            it = new Intent(context, VideoDetailActivity.class);
        }


        public void go() {
            context.startActivity(it);
        }

        public void data(String key,Object value) {
            it.putExtra(key,value.toString());
        }

        public void goForResult(int code) {
            ((Activity) context).startActivityForResult(it, code);
        }

        public  VideoContent contentId(Object value){
            if(value==null){return this;}
            it.putExtra("contentId",value.toString());
            return this;
        }
        public  VideoContent videoPath(Object value){
            if(value==null){return this;}
            it.putExtra("videoPath",value.toString());
            return this;
        }
        public  VideoContent pic(Object value){
            if(value==null){return this;}
            it.putExtra("pic",value.toString());
            return this;
        }
        public  VideoContent comment_id(Object value){
            if(value==null){return this;}
            it.putExtra("comment_id",value.toString());
            return this;
        }
        public  VideoContent jumpToComment(Object value){
            if(value==null){return this;}
            it.putExtra("jumpToComment",value.toString());
            return this;
        }

    }


    /**
     * Starts InfoNotificationActivity; it has no named extras.
     */
    public static class InfoNotification {
        Context context;
        Intent it;

        public InfoNotification(Context context) {
            this.context = context;
            it = new Intent(context, InfoNotificationActivity.class);
        }


        public void go() {
            context.startActivity(it);
        }

        public void data(String key,Object value) {
            it.putExtra(key,value.toString());
        }

        public void goForResult(int code) {
            ((Activity) context).startActivityForResult(it, code);
        }


    }


    /**
     * A launcher with title and code extras. Inside this file the bare name NotifyActivity means
     * this nested class.
     */
    public static class NotifyActivity {
        Context context;
        Intent it;

        public NotifyActivity(Context context) {
            this.context = context;
            // Written fully qualified on purpose: the unqualified name would refer to this
            // launcher, which is not an Activity, and the Intent would name the wrong class.
            it = new Intent(context, net.duohuo.magappx.chat.activity.NotifyActivity.class);
        }


        public void go() {
            context.startActivity(it);
        }

        public void data(String key,Object value) {
            it.putExtra(key,value.toString());
        }

        public void goForResult(int code) {
            ((Activity) context).startActivityForResult(it, code);
        }

        public  NotifyActivity title(Object value){
            if(value==null){return this;}
            it.putExtra("title",value.toString());
            return this;
        }
        /**
         * code(3) stores "3". PhoneToBind also has a code setter, but each writes only into its
         * own Intent.
         */
        public  NotifyActivity code(Object value){
            if(value==null){return this;}
            it.putExtra("code",value.toString());
            return this;
        }

    }


    /**
     * The route key cardwallet opens CardPackageActivity; type and from are the named extras.
     */
    public static class Cardwallet {
        Context context;
        Intent it;

        public Cardwallet(Context context) {
            this.context = context;
            it = new Intent(context, CardPackageActivity.class);
        }


        public void go() {
            context.startActivity(it);
        }

        public void data(String key,Object value) {
            it.putExtra(key,value.toString());
        }

        public void goForResult(int code) {
            ((Activity) context).startActivityForResult(it, code);
        }

        public  Cardwallet type(Object value){
            if(value==null){return this;}
            it.putExtra("type",value.toString());
            return this;
        }
        public  Cardwallet from(Object value){
            if(value==null){return this;}
            it.putExtra("from",value.toString());
            return this;
        }

    }


    /**
     * Opens SearchPeopleActivity. ContactIndex opens the similarly named
     * SearchPeopleIndexActivity.
     */
    public static class Usersearch {
        Context context;
        Intent it;

        public Usersearch(Context context) {
            this.context = context;
            it = new Intent(context, SearchPeopleActivity.class);
        }


        public void go() {
            context.startActivity(it);
        }

        public void data(String key,Object value) {
            it.putExtra(key,value.toString());
        }

        public void goForResult(int code) {
            ((Activity) context).startActivityForResult(it, code);
        }


    }


    /**
     * Targets MysticalPersonActivity with userId, isRemind and itemPosition; itemPosition(3)
     * stores "3", not an int extra.
     */
    public static class MysticalPerson {
        Context context;
        Intent it;

        public MysticalPerson(Context context) {
            this.context = context;
            it = new Intent(context, MysticalPersonActivity.class);
        }


        public void go() {
            context.startActivity(it);
        }

        public void data(String key,Object value) {
            it.putExtra(key,value.toString());
        }

        public void goForResult(int code) {
            ((Activity) context).startActivityForResult(it, code);
        }

        public  MysticalPerson userId(Object value){
            if(value==null){return this;}
            it.putExtra("userId",value.toString());
            return this;
        }
        public  MysticalPerson isRemind(Object value){
            if(value==null){return this;}
            it.putExtra("isRemind",value.toString());
            return this;
        }
        public  MysticalPerson itemPosition(Object value){
            if(value==null){return this;}
            it.putExtra("itemPosition",value.toString());
            return this;
        }

    }


    /**
     * Activity launcher for ShowListActivity. The key showList also appears in fragments for
     * ShowFragment, but this launcher only reaches the activity.
     */
    public static class ShowList {
        Context context;
        Intent it;

        public ShowList(Context context) {
            this.context = context;
            it = new Intent(context, ShowListActivity.class);
        }


        public void go() {
            context.startActivity(it);
        }

        public void data(String key,Object value) {
            it.putExtra(key,value.toString());
        }

        public void goForResult(int code) {
            ((Activity) context).startActivityForResult(it, code);
        }

        public  ShowList circleId(Object value){
            if(value==null){return this;}
            it.putExtra("circleId",value.toString());
            return this;
        }

    }


    /**
     * Starts ShotVideoActivity under the route key seniorShortVideo; uploadType is spelled as in
     * VideoRecord.
     */
    public static class SeniorShortVideo {
        Context context;
        Intent it;

        public SeniorShortVideo(Context context) {
            this.context = context;
            it = new Intent(context, ShotVideoActivity.class);
        }


        public void go() {
            context.startActivity(it);
        }

        public void data(String key,Object value) {
            it.putExtra(key,value.toString());
        }

        public void goForResult(int code) {
            ((Activity) context).startActivityForResult(it, code);
        }

        public  SeniorShortVideo uploadType(Object value){
            if(value==null){return this;}
            it.putExtra("uploadType",value.toString());
            return this;
        }

    }


    /**
     * Opens OnSiteLetterActivity, with no named extras.
     */
    public static class OnSiteLetter {
        Context context;
        Intent it;

        public OnSiteLetter(Context context) {
            this.context = context;
            it = new Intent(context, OnSiteLetterActivity.class);
        }


        public void go() {
            context.startActivity(it);
        }

        public void data(String key,Object value) {
            it.putExtra(key,value.toString());
        }

        public void goForResult(int code) {
            ((Activity) context).startActivityForResult(it, code);
        }


    }


    /**
     * Targets ThreadMemberActivity with circle_id and fid, the same two keys BusinessMember
     * writes.
     */
    public static class ThreadMember {
        Context context;
        Intent it;

        public ThreadMember(Context context) {
            this.context = context;
            it = new Intent(context, ThreadMemberActivity.class);
        }


        public void go() {
            context.startActivity(it);
        }

        public void data(String key,Object value) {
            it.putExtra(key,value.toString());
        }

        public void goForResult(int code) {
            ((Activity) context).startActivityForResult(it, code);
        }

        public  ThreadMember circle_id(Object value){
            if(value==null){return this;}
            it.putExtra("circle_id",value.toString());
            return this;
        }
        public  ThreadMember fid(Object value){
            if(value==null){return this;}
            it.putExtra("fid",value.toString());
            return this;
        }

    }


    /**
     * The route key latestcontentlist opens NewPostSquareActivity. linkurl and picurl are all
     * lower case here, unlike linkUrl in ShareCard and JsCallNativeShareCard.
     */
    public static class Latestcontentlist {
        Context context;
        Intent it;

        public Latestcontentlist(Context context) {
            this.context = context;
            it = new Intent(context, NewPostSquareActivity.class);
        }


        public void go() {
            context.startActivity(it);
        }

        public void data(String key,Object value) {
            it.putExtra(key,value.toString());
        }

        public void goForResult(int code) {
            ((Activity) context).startActivityForResult(it, code);
        }

        public  Latestcontentlist title(Object value){
            if(value==null){return this;}
            it.putExtra("title",value.toString());
            return this;
        }
        public  Latestcontentlist des(Object value){
            if(value==null){return this;}
            it.putExtra("des",value.toString());
            return this;
        }
        public  Latestcontentlist linkurl(Object value){
            if(value==null){return this;}
            it.putExtra("linkurl",value.toString());
            return this;
        }
        public  Latestcontentlist picurl(Object value){
            if(value==null){return this;}
            it.putExtra("picurl",value.toString());
            return this;
        }

    }


    /**
     * Opens ColumnShareActivity with one text extra, sharedata.
     */
    public static class ColumnShare {
        Context context;
        Intent it;

        public ColumnShare(Context context) {
            this.context = context;
            it = new Intent(context, ColumnShareActivity.class);
        }


        public void go() {
            context.startActivity(it);
        }

        public void data(String key,Object value) {
            it.putExtra(key,value.toString());
        }

        public void goForResult(int code) {
            ((Activity) context).startActivityForResult(it, code);
        }

        /**
         * An object passed here is stored only as its toString() text; its fields are not copied
         * individually.
         */
        public  ColumnShare sharedata(Object value){
            if(value==null){return this;}
            it.putExtra("sharedata",value.toString());
            return this;
        }

    }


    /**
     * Opens AllBusinessActivity with circleId as its only named extra.
     */
    public static class AllBusiness {
        Context context;
        Intent it;

        public AllBusiness(Context context) {
            this.context = context;
            it = new Intent(context, AllBusinessActivity.class);
        }


        public void go() {
            context.startActivity(it);
        }

        public void data(String key,Object value) {
            it.putExtra(key,value.toString());
        }

        public void goForResult(int code) {
            ((Activity) context).startActivityForResult(it, code);
        }

        public  AllBusiness circleId(Object value){
            if(value==null){return this;}
            it.putExtra("circleId",value.toString());
            return this;
        }

    }


    /**
     * Opens AllCouponActivity. circleId and userId can both be set; each is written independently,
     * and the launcher does not pick one.
     */
    public static class AllCoupon {
        Context context;
        Intent it;

        public AllCoupon(Context context) {
            this.context = context;
            it = new Intent(context, AllCouponActivity.class);
        }


        public void go() {
            context.startActivity(it);
        }

        public void data(String key,Object value) {
            it.putExtra(key,value.toString());
        }

        public void goForResult(int code) {
            ((Activity) context).startActivityForResult(it, code);
        }

        public  AllCoupon circleId(Object value){
            if(value==null){return this;}
            it.putExtra("circleId",value.toString());
            return this;
        }
        public  AllCoupon userId(Object value){
            if(value==null){return this;}
            it.putExtra("userId",value.toString());
            return this;
        }

    }


    /**
     * The route key groupchatedit opens GroupInforUpdateActivity, with id as the single named
     * extra.
     */
    public static class Groupchatedit {
        Context context;
        Intent it;

        public Groupchatedit(Context context) {
            this.context = context;
            it = new Intent(context, GroupInforUpdateActivity.class);
        }


        public void go() {
            context.startActivity(it);
        }

        public void data(String key,Object value) {
            it.putExtra(key,value.toString());
        }

        public void goForResult(int code) {
            ((Activity) context).startActivityForResult(it, code);
        }

        public  Groupchatedit id(Object value){
            if(value==null){return this;}
            it.putExtra("id",value.toString());
            return this;
        }

    }


    /**
     * Opens VideoPlayActivity in video.videoplay with contentId. FullScreen opens
     * VideoPlayFullScreenActivity and takes contentId too.
     */
    public static class VideoPlayer {
        Context context;
        Intent it;

        public VideoPlayer(Context context) {
            this.context = context;
            it = new Intent(context, VideoPlayActivity.class);
        }


        public void go() {
            context.startActivity(it);
        }

        public void data(String key,Object value) {
            it.putExtra(key,value.toString());
        }

        public void goForResult(int code) {
            ((Activity) context).startActivityForResult(it, code);
        }

        public  VideoPlayer contentId(Object value){
            if(value==null){return this;}
            it.putExtra("contentId",value.toString());
            return this;
        }

    }


    /**
     * Targets FinishListActivity under the key finisList; circleId is the named extra.
     */
    public static class FinisList {
        Context context;
        Intent it;

        public FinisList(Context context) {
            this.context = context;
            it = new Intent(context, FinishListActivity.class);
        }


        public void go() {
            context.startActivity(it);
        }

        public void data(String key,Object value) {
            it.putExtra(key,value.toString());
        }

        public void goForResult(int code) {
            ((Activity) context).startActivityForResult(it, code);
        }

        public  FinisList circleId(Object value){
            if(value==null){return this;}
            it.putExtra("circleId",value.toString());
            return this;
        }

    }


    /**
     * Opens LetterChatActivity with uid and name. uid is its own key, distinct from userId and
     * user_id used elsewhere.
     */
    public static class LetterChat {
        Context context;
        Intent it;

        public LetterChat(Context context) {
            this.context = context;
            it = new Intent(context, LetterChatActivity.class);
        }


        public void go() {
            context.startActivity(it);
        }

        public void data(String key,Object value) {
            it.putExtra(key,value.toString());
        }

        public void goForResult(int code) {
            ((Activity) context).startActivityForResult(it, code);
        }

        public  LetterChat uid(Object value){
            if(value==null){return this;}
            it.putExtra("uid",value.toString());
            return this;
        }
        public  LetterChat name(Object value){
            if(value==null){return this;}
            it.putExtra("name",value.toString());
            return this;
        }

    }


    /**
     * Opens GroupAnnouncementActivity; its group key is group_id, shared with AnnouncementEdit and
     * GroupDetail.
     */
    public static class GroupAnnouncement {
        Context context;
        Intent it;

        public GroupAnnouncement(Context context) {
            this.context = context;
            it = new Intent(context, GroupAnnouncementActivity.class);
        }


        public void go() {
            context.startActivity(it);
        }

        public void data(String key,Object value) {
            it.putExtra(key,value.toString());
        }

        public void goForResult(int code) {
            ((Activity) context).startActivityForResult(it, code);
        }

        public  GroupAnnouncement group_id(Object value){
            if(value==null){return this;}
            it.putExtra("group_id",value.toString());
            return this;
        }

    }


    /**
     * Targets ImageZoomActivity from common.comp.picpick, with file, topath and compress.
     * compress(true) stores "true", and the two path keys are stored as given.
     */
    public static class Image_zoom {
        Context context;
        Intent it;

        public Image_zoom(Context context) {
            this.context = context;
            it = new Intent(context, ImageZoomActivity.class);
        }


        public void go() {
            context.startActivity(it);
        }

        public void data(String key,Object value) {
            it.putExtra(key,value.toString());
        }

        public void goForResult(int code) {
            ((Activity) context).startActivityForResult(it, code);
        }

        public  Image_zoom file(Object value){
            if(value==null){return this;}
            it.putExtra("file",value.toString());
            return this;
        }
        public  Image_zoom topath(Object value){
            if(value==null){return this;}
            it.putExtra("topath",value.toString());
            return this;
        }
        public  Image_zoom compress(Object value){
            if(value==null){return this;}
            it.putExtra("compress",value.toString());
            return this;
        }

    }


    /**
     * The route key tagedit opens UserLabelActivity, with no named extras.
     */
    public static class Tagedit {
        Context context;
        Intent it;

        public Tagedit(Context context) {
            this.context = context;
            it = new Intent(context, UserLabelActivity.class);
        }


        public void go() {
            context.startActivity(it);
        }

        public void data(String key,Object value) {
            it.putExtra(key,value.toString());
        }

        public void goForResult(int code) {
            ((Activity) context).startActivityForResult(it, code);
        }


    }


    /**
     * Opens GroupAnnouncementEditActivity with group_id and group_announcement. Only this launcher
     * writes group_announcement.
     */
    public static class AnnouncementEdit {
        Context context;
        Intent it;

        public AnnouncementEdit(Context context) {
            this.context = context;
            it = new Intent(context, GroupAnnouncementEditActivity.class);
        }


        public void go() {
            context.startActivity(it);
        }

        public void data(String key,Object value) {
            it.putExtra(key,value.toString());
        }

        public void goForResult(int code) {
            ((Activity) context).startActivityForResult(it, code);
        }

        public  AnnouncementEdit group_id(Object value){
            if(value==null){return this;}
            it.putExtra("group_id",value.toString());
            return this;
        }
        public  AnnouncementEdit group_announcement(Object value){
            if(value==null){return this;}
            it.putExtra("group_announcement",value.toString());
            return this;
        }

    }


    /**
     * Opens the chat.activity.group GroupListActivity, which is imported by its simple name.
     * GrouplistActivity further down opens the openimui.group class with the same simple name.
     */
    public static class GroupChatlist {
        Context context;
        Intent it;

        public GroupChatlist(Context context) {
            this.context = context;
            it = new Intent(context, GroupListActivity.class);
        }


        public void go() {
            context.startActivity(it);
        }

        public void data(String key,Object value) {
            it.putExtra(key,value.toString());
        }

        public void goForResult(int code) {
            ((Activity) context).startActivityForResult(it, code);
        }


    }


    /**
     * Opens FollowsActivity with fans_count, action_name and user_id, the same three keys Fanslist
     * writes for FansActivity.
     */
    public static class Followlist {
        Context context;
        Intent it;

        public Followlist(Context context) {
            this.context = context;
            it = new Intent(context, FollowsActivity.class);
        }


        public void go() {
            context.startActivity(it);
        }

        public void data(String key,Object value) {
            it.putExtra(key,value.toString());
        }

        public void goForResult(int code) {
            ((Activity) context).startActivityForResult(it, code);
        }

        /**
         * fans_count(12) stores "12"; the receiving side gets text and must parse it to use it as
         * a number.
         */
        public  Followlist fans_count(Object value){
            if(value==null){return this;}
            it.putExtra("fans_count",value.toString());
            return this;
        }
        public  Followlist action_name(Object value){
            if(value==null){return this;}
            it.putExtra("action_name",value.toString());
            return this;
        }
        public  Followlist user_id(Object value){
            if(value==null){return this;}
            it.putExtra("user_id",value.toString());
            return this;
        }

    }


    /**
     * Opens VideoPlayFullScreenActivity with videoPath, videoPross, contentId and picPath.
     */
    public static class FullScreen {
        Context context;
        Intent it;

        public FullScreen(Context context) {
            this.context = context;
            it = new Intent(context, VideoPlayFullScreenActivity.class);
        }


        public void go() {
            context.startActivity(it);
        }

        public void data(String key,Object value) {
            it.putExtra(key,value.toString());
        }

        public void goForResult(int code) {
            ((Activity) context).startActivityForResult(it, code);
        }

        public  FullScreen videoPath(Object value){
            if(value==null){return this;}
            it.putExtra("videoPath",value.toString());
            return this;
        }
        /**
         * Passed as text: a long such as 15000L becomes "15000". The key is spelled videoPross
         * exactly as the setter.
         */
        public  FullScreen videoPross(Object value){
            if(value==null){return this;}
            it.putExtra("videoPross",value.toString());
            return this;
        }
        public  FullScreen contentId(Object value){
            if(value==null){return this;}
            it.putExtra("contentId",value.toString());
            return this;
        }
        public  FullScreen picPath(Object value){
            if(value==null){return this;}
            it.putExtra("picPath",value.toString());
            return this;
        }

    }


    /**
     * Targets SendApplyActivity with title, content and des, all free text.
     */
    public static class SendApply {
        Context context;
        Intent it;

        public SendApply(Context context) {
            this.context = context;
            it = new Intent(context, SendApplyActivity.class);
        }


        public void go() {
            context.startActivity(it);
        }

        public void data(String key,Object value) {
            it.putExtra(key,value.toString());
        }

        public void goForResult(int code) {
            ((Activity) context).startActivityForResult(it, code);
        }

        public  SendApply title(Object value){
            if(value==null){return this;}
            it.putExtra("title",value.toString());
            return this;
        }
        public  SendApply content(Object value){
            if(value==null){return this;}
            it.putExtra("content",value.toString());
            return this;
        }
        public  SendApply des(Object value){
            if(value==null){return this;}
            it.putExtra("des",value.toString());
            return this;
        }

    }


    /**
     * The route key userForumPost opens UserForumContentActivity; it has no named extras.
     */
    public static class UserForumPost {
        Context context;
        Intent it;

        public UserForumPost(Context context) {
            this.context = context;
            it = new Intent(context, UserForumContentActivity.class);
        }


        public void go() {
            context.startActivity(it);
        }

        public void data(String key,Object value) {
            it.putExtra(key,value.toString());
        }

        public void goForResult(int code) {
            ((Activity) context).startActivityForResult(it, code);
        }


    }


    /**
     * Starts SystemNotifyActivity. SystemRemind starts a different class, SystemRemindActivity.
     */
    public static class SystemNotify {
        Context context;
        Intent it;

        public SystemNotify(Context context) {
            this.context = context;
            it = new Intent(context, SystemNotifyActivity.class);
        }


        public void go() {
            context.startActivity(it);
        }

        public void data(String key,Object value) {
            it.putExtra(key,value.toString());
        }

        public void goForResult(int code) {
            ((Activity) context).startActivityForResult(it, code);
        }


    }


    /**
     * Opens WxBindActivity. QqBind is the matching launcher for QQBindActivity; neither has named
     * extras.
     */
    public static class WxBind {
        Context context;
        Intent it;

        public WxBind(Context context) {
            this.context = context;
            it = new Intent(context, WxBindActivity.class);
        }


        public void go() {
            context.startActivity(it);
        }

        public void data(String key,Object value) {
            it.putExtra(key,value.toString());
        }

        public void goForResult(int code) {
            ((Activity) context).startActivityForResult(it, code);
        }


    }


    /**
     * Opens AccountSecurityActivity; extras only through data().
     */
    public static class AccountSecurity {
        Context context;
        Intent it;

        public AccountSecurity(Context context) {
            this.context = context;
            it = new Intent(context, AccountSecurityActivity.class);
        }


        public void go() {
            context.startActivity(it);
        }

        public void data(String key,Object value) {
            it.putExtra(key,value.toString());
        }

        public void goForResult(int code) {
            ((Activity) context).startActivityForResult(it, code);
        }


    }


    /**
     * Activity launcher for ForumStyleListActivity; the same key in fragments names
     * ForumStyleListFragment. fid and circleId are its named extras.
     */
    public static class ForumThreadList {
        Context context;
        Intent it;

        public ForumThreadList(Context context) {
            this.context = context;
            it = new Intent(context, ForumStyleListActivity.class);
        }


        public void go() {
            context.startActivity(it);
        }

        public void data(String key,Object value) {
            it.putExtra(key,value.toString());
        }

        public void goForResult(int code) {
            ((Activity) context).startActivityForResult(it, code);
        }

        public  ForumThreadList fid(Object value){
            if(value==null){return this;}
            it.putExtra("fid",value.toString());
            return this;
        }
        public  ForumThreadList circleId(Object value){
            if(value==null){return this;}
            it.putExtra("circleId",value.toString());
            return this;
        }

    }


    /**
     * Opens NearByActivity. The nearby key in fragments leads to NearByFragment instead.
     */
    public static class Nearby {
        Context context;
        Intent it;

        public Nearby(Context context) {
            this.context = context;
            it = new Intent(context, NearByActivity.class);
        }


        public void go() {
            context.startActivity(it);
        }

        public void data(String key,Object value) {
            it.putExtra(key,value.toString());
        }

        public void goForResult(int code) {
            ((Activity) context).startActivityForResult(it, code);
        }


    }


    /**
     * Opens ShowTopicContentListActivity with topicId. AnimateList takes a topicId key of the same
     * spelling.
     */
    public static class TopicContentList {
        Context context;
        Intent it;

        public TopicContentList(Context context) {
            this.context = context;
            it = new Intent(context, ShowTopicContentListActivity.class);
        }


        public void go() {
            context.startActivity(it);
        }

        public void data(String key,Object value) {
            it.putExtra(key,value.toString());
        }

        public void goForResult(int code) {
            ((Activity) context).startActivityForResult(it, code);
        }

        public  TopicContentList topicId(Object value){
            if(value==null){return this;}
            it.putExtra("topicId",value.toString());
            return this;
        }

    }


    /**
     * Despite its name, this launcher targets AtGroupMemberListActivity, while GroupMember targets
     * GroupMemberActivity. group_id and isManager are its extras.
     */
    public static class GroupMemberListActivity {
        Context context;
        Intent it;

        public GroupMemberListActivity(Context context) {
            this.context = context;
            it = new Intent(context, AtGroupMemberListActivity.class);
        }


        public void go() {
            context.startActivity(it);
        }

        public void data(String key,Object value) {
            it.putExtra(key,value.toString());
        }

        public void goForResult(int code) {
            ((Activity) context).startActivityForResult(it, code);
        }

        public  GroupMemberListActivity group_id(Object value){
            if(value==null){return this;}
            it.putExtra("group_id",value.toString());
            return this;
        }
        /**
         * isManager(true) stores "true". A receiver reading a boolean extra would not see it,
         * because the value is a String.
         */
        public  GroupMemberListActivity isManager(Object value){
            if(value==null){return this;}
            it.putExtra("isManager",value.toString());
            return this;
        }

    }


    /**
     * Opens AddAccountLoginActivity; Login opens LoginActivity.
     */
    public static class AddAccountLogin {
        Context context;
        Intent it;

        public AddAccountLogin(Context context) {
            this.context = context;
            it = new Intent(context, AddAccountLoginActivity.class);
        }


        public void go() {
            context.startActivity(it);
        }

        public void data(String key,Object value) {
            it.putExtra(key,value.toString());
        }

        public void goForResult(int code) {
            ((Activity) context).startActivityForResult(it, code);
        }


    }


    /**
     * Opens RankListActivtiy, with the class spelled as it stands, using circleId and pushCardNum.
     */
    public static class RankList {
        Context context;
        Intent it;

        public RankList(Context context) {
            this.context = context;
            it = new Intent(context, RankListActivtiy.class);
        }


        public void go() {
            context.startActivity(it);
        }

        public void data(String key,Object value) {
            it.putExtra(key,value.toString());
        }

        public void goForResult(int code) {
            ((Activity) context).startActivityForResult(it, code);
        }

        public  RankList circleId(Object value){
            if(value==null){return this;}
            it.putExtra("circleId",value.toString());
            return this;
        }
        public  RankList pushCardNum(Object value){
            if(value==null){return this;}
            it.putExtra("pushCardNum",value.toString());
            return this;
        }

    }


    /**
     * Opens BusinessMemberActivity with circle_id and fid.
     */
    public static class BusinessMember {
        Context context;
        Intent it;

        public BusinessMember(Context context) {
            this.context = context;
            it = new Intent(context, BusinessMemberActivity.class);
        }


        public void go() {
            context.startActivity(it);
        }

        public void data(String key,Object value) {
            it.putExtra(key,value.toString());
        }

        public void goForResult(int code) {
            ((Activity) context).startActivityForResult(it, code);
        }

        public  BusinessMember circle_id(Object value){
            if(value==null){return this;}
            it.putExtra("circle_id",value.toString());
            return this;
        }
        public  BusinessMember fid(Object value){
            if(value==null){return this;}
            it.putExtra("fid",value.toString());
            return this;
        }

    }


    /**
     * Opens ClockInRemindActivity with circleId and remindtime.
     */
    public static class ClockInRemind {
        Context context;
        Intent it;

        public ClockInRemind(Context context) {
            this.context = context;
            it = new Intent(context, ClockInRemindActivity.class);
        }


        public void go() {
            context.startActivity(it);
        }

        public void data(String key,Object value) {
            it.putExtra(key,value.toString());
        }

        public void goForResult(int code) {
            ((Activity) context).startActivityForResult(it, code);
        }

        public  ClockInRemind circleId(Object value){
            if(value==null){return this;}
            it.putExtra("circleId",value.toString());
            return this;
        }
        /**
         * Stored with toString(): a java.util.Date arrives in its default text form, while a long
         * arrives as plain digits. The form the caller passes is the form the receiver gets.
         */
        public  ClockInRemind remindtime(Object value){
            if(value==null){return this;}
            it.putExtra("remindtime",value.toString());
            return this;
        }

    }


    /**
     * Opens ErrorActivity with a single text extra, errorTips.
     */
    public static class ErrorPage {
        Context context;
        Intent it;

        public ErrorPage(Context context) {
            this.context = context;
            it = new Intent(context, ErrorActivity.class);
        }


        public void go() {
            context.startActivity(it);
        }

        public void data(String key,Object value) {
            it.putExtra(key,value.toString());
        }

        public void goForResult(int code) {
            ((Activity) context).startActivityForResult(it, code);
        }

        public  ErrorPage errorTips(Object value){
            if(value==null){return this;}
            it.putExtra("errorTips",value.toString());
            return this;
        }

    }


    /**
     * Opens JsCallNativeShareCardActivity with six text extras. The key mShareStr includes the
     * leading m exactly as the setter name does.
     */
    public static class JsCallNativeShareCard {
        Context context;
        Intent it;

        public JsCallNativeShareCard(Context context) {
            this.context = context;
            it = new Intent(context, JsCallNativeShareCardActivity.class);
        }


        public void go() {
            context.startActivity(it);
        }

        public void data(String key,Object value) {
            it.putExtra(key,value.toString());
        }

        public void goForResult(int code) {
            ((Activity) context).startActivityForResult(it, code);
        }

        public  JsCallNativeShareCard naviTitle(Object value){
            if(value==null){return this;}
            it.putExtra("naviTitle",value.toString());
            return this;
        }
        public  JsCallNativeShareCard tips(Object value){
            if(value==null){return this;}
            it.putExtra("tips",value.toString());
            return this;
        }
        public  JsCallNativeShareCard topicHeadBgUrl(Object value){
            if(value==null){return this;}
            it.putExtra("topicHeadBgUrl",value.toString());
            return this;
        }
        public  JsCallNativeShareCard linkUrl(Object value){
            if(value==null){return this;}
            it.putExtra("linkUrl",value.toString());
            return this;
        }
        public  JsCallNativeShareCard des(Object value){
            if(value==null){return this;}
            it.putExtra("des",value.toString());
            return this;
        }
        public  JsCallNativeShareCard mShareStr(Object value){
            if(value==null){return this;}
            it.putExtra("mShareStr",value.toString());
            return this;
        }

    }


    /**
     * The route key showInfodetail opens ShowInfoActivity with typeShare. BusinessInfo writes a
     * key of the same spelling into its own Intent.
     */
    public static class ShowInfodetail {
        Context context;
        Intent it;

        public ShowInfodetail(Context context) {
            this.context = context;
            it = new Intent(context, ShowInfoActivity.class);
        }


        public void go() {
            context.startActivity(it);
        }

        public void data(String key,Object value) {
            it.putExtra(key,value.toString());
        }

        public void goForResult(int code) {
            ((Activity) context).startActivityForResult(it, code);
        }

        public  ShowInfodetail typeShare(Object value){
            if(value==null){return this;}
            it.putExtra("typeShare",value.toString());
            return this;
        }

    }


    /**
     * The route key draftlist opens DraftBoxActivity; it has no named extras.
     */
    public static class Draftlist {
        Context context;
        Intent it;

        public Draftlist(Context context) {
            this.context = context;
            it = new Intent(context, DraftBoxActivity.class);
        }


        public void go() {
            context.startActivity(it);
        }

        public void data(String key,Object value) {
            it.putExtra(key,value.toString());
        }

        public void goForResult(int code) {
            ((Activity) context).startActivityForResult(it, code);
        }


    }


    /**
     * Opens GroupMemberActivity, with no named setters; a group id, if needed, has to go through
     * data().
     */
    public static class GroupMember {
        Context context;
        Intent it;

        public GroupMember(Context context) {
            this.context = context;
            it = new Intent(context, GroupMemberActivity.class);
        }


        public void go() {
            context.startActivity(it);
        }

        public void data(String key,Object value) {
            it.putExtra(key,value.toString());
        }

        public void goForResult(int code) {
            ((Activity) context).startActivityForResult(it, code);
        }


    }


    /**
     * Opens VideoSearchActivity, with no named extras.
     */
    public static class VideoSearch {
        Context context;
        Intent it;

        public VideoSearch(Context context) {
            this.context = context;
            it = new Intent(context, VideoSearchActivity.class);
        }


        public void go() {
            context.startActivity(it);
        }

        public void data(String key,Object value) {
            it.putExtra(key,value.toString());
        }

        public void goForResult(int code) {
            ((Activity) context).startActivityForResult(it, code);
        }


    }


    /**
     * Opens InterestSearchUserActivity with tag_group_id and type.
     */
    public static class Findtaglist {
        Context context;
        Intent it;

        public Findtaglist(Context context) {
            this.context = context;
            it = new Intent(context, InterestSearchUserActivity.class);
        }


        public void go() {
            context.startActivity(it);
        }

        public void data(String key,Object value) {
            it.putExtra(key,value.toString());
        }

        public void goForResult(int code) {
            ((Activity) context).startActivityForResult(it, code);
        }

        public  Findtaglist tag_group_id(Object value){
            if(value==null){return this;}
            it.putExtra("tag_group_id",value.toString());
            return this;
        }
        public  Findtaglist type(Object value){
            if(value==null){return this;}
            it.putExtra("type",value.toString());
            return this;
        }

    }


    /**
     * Opens LongContentPostAcitivity with circleId, title, topicTitle, predata and jumpTo. predata
     * and jumpTo are spelled as in ShowPost and ThreadPost.
     */
    public static class LongcontentPost {
        Context context;
        Intent it;

        public LongcontentPost(Context context) {
            this.context = context;
            it = new Intent(context, LongContentPostAcitivity.class);
        }


        public void go() {
            context.startActivity(it);
        }

        public void data(String key,Object value) {
            it.putExtra(key,value.toString());
        }

        public void goForResult(int code) {
            ((Activity) context).startActivityForResult(it, code);
        }

        public  LongcontentPost circleId(Object value){
            if(value==null){return this;}
            it.putExtra("circleId",value.toString());
            return this;
        }
        public  LongcontentPost title(Object value){
            if(value==null){return this;}
            it.putExtra("title",value.toString());
            return this;
        }
        public  LongcontentPost topicTitle(Object value){
            if(value==null){return this;}
            it.putExtra("topicTitle",value.toString());
            return this;
        }
        public  LongcontentPost predata(Object value){
            if(value==null){return this;}
            it.putExtra("predata",value.toString());
            return this;
        }
        public  LongcontentPost jumpTo(Object value){
            if(value==null){return this;}
            it.putExtra("jumpTo",value.toString());
            return this;
        }

    }


    /**
     * The route key meetRank opens MeetRankListActivity, with no named extras.
     */
    public static class MeetRank {
        Context context;
        Intent it;

        public MeetRank(Context context) {
            this.context = context;
            it = new Intent(context, MeetRankListActivity.class);
        }


        public void go() {
            context.startActivity(it);
        }

        public void data(String key,Object value) {
            it.putExtra(key,value.toString());
        }

        public void goForResult(int code) {
            ((Activity) context).startActivityForResult(it, code);
        }


    }


    /**
     * Opens BusinessInfoActivity; typeShare is its only named extra.
     */
    public static class BusinessInfo {
        Context context;
        Intent it;

        public BusinessInfo(Context context) {
            this.context = context;
            it = new Intent(context, BusinessInfoActivity.class);
        }


        public void go() {
            context.startActivity(it);
        }

        public void data(String key,Object value) {
            it.putExtra(key,value.toString());
        }

        public void goForResult(int code) {
            ((Activity) context).startActivityForResult(it, code);
        }

        public  BusinessInfo typeShare(Object value){
            if(value==null){return this;}
            it.putExtra("typeShare",value.toString());
            return this;
        }

    }


    /**
     * Opens FilterActivity from circle.forum with fid, sortid, firstJsonStr and secondJsonStr.
     * sortid is lower case here, but ThreadPost writes sortId.
     */
    public static class Filter_activity {
        Context context;
        Intent it;

        public Filter_activity(Context context) {
            this.context = context;
            it = new Intent(context, FilterActivity.class);
        }


        public void go() {
            context.startActivity(it);
        }

        public void data(String key,Object value) {
            it.putExtra(key,value.toString());
        }

        public void goForResult(int code) {
            ((Activity) context).startActivityForResult(it, code);
        }

        public  Filter_activity fid(Object value){
            if(value==null){return this;}
            it.putExtra("fid",value.toString());
            return this;
        }
        public  Filter_activity sortid(Object value){
            if(value==null){return this;}
            it.putExtra("sortid",value.toString());
            return this;
        }
        /**
         * The JSON text is passed as-is. If a JSON object is passed instead, its toString() output
         * is what gets stored.
         */
        public  Filter_activity firstJsonStr(Object value){
            if(value==null){return this;}
            it.putExtra("firstJsonStr",value.toString());
            return this;
        }
        public  Filter_activity secondJsonStr(Object value){
            if(value==null){return this;}
            it.putExtra("secondJsonStr",value.toString());
            return this;
        }

    }


    /**
     * Opens UserInfoActivity. useredit, a different key, opens UserDetailActivity.
     */
    public static class UserInfo {
        Context context;
        Intent it;

        public UserInfo(Context context) {
            this.context = context;
            it = new Intent(context, UserInfoActivity.class);
        }


        public void go() {
            context.startActivity(it);
        }

        public void data(String key,Object value) {
            it.putExtra(key,value.toString());
        }

        public void goForResult(int code) {
            ((Activity) context).startActivityForResult(it, code);
        }


    }


    /**
     * The route key groupChatCreate opens CreateGroupActivity. createMax(5) and groupsCount(2)
     * arrive as "5" and "2", so any comparison between them has to happen after parsing on the
     * receiving side.
     */
    public static class GroupChatCreate {
        Context context;
        Intent it;

        public GroupChatCreate(Context context) {
            this.context = context;
            it = new Intent(context, CreateGroupActivity.class);
        }


        public void go() {
            context.startActivity(it);
        }

        public void data(String key,Object value) {
            it.putExtra(key,value.toString());
        }

        public void goForResult(int code) {
            ((Activity) context).startActivityForResult(it, code);
        }

        public  GroupChatCreate createMax(Object value){
            if(value==null){return this;}
            it.putExtra("createMax",value.toString());
            return this;
        }
        public  GroupChatCreate groupsCount(Object value){
            if(value==null){return this;}
            it.putExtra("groupsCount",value.toString());
            return this;
        }

    }


    /**
     * The route key columnVideoView opens VideoCourseDetailActivity. contentId and comment_id
     * match the pair offered by ColumnArticleView and ColumnAudioView.
     */
    public static class ColumnVideoView {
        Context context;
        Intent it;

        public ColumnVideoView(Context context) {
            this.context = context;
            it = new Intent(context, VideoCourseDetailActivity.class);
        }


        public void go() {
            context.startActivity(it);
        }

        public void data(String key,Object value) {
            it.putExtra(key,value.toString());
        }

        public void goForResult(int code) {
            ((Activity) context).startActivityForResult(it, code);
        }

        public  ColumnVideoView contentId(Object value){
            if(value==null){return this;}
            it.putExtra("contentId",value.toString());
            return this;
        }
        public  ColumnVideoView comment_id(Object value){
            if(value==null){return this;}
            it.putExtra("comment_id",value.toString());
            return this;
        }

    }


    /**
     * Opens SearchPeopleIndexActivity under the route key contactIndex.
     */
    public static class ContactIndex {
        Context context;
        Intent it;

        public ContactIndex(Context context) {
            this.context = context;
            it = new Intent(context, SearchPeopleIndexActivity.class);
        }


        public void go() {
            context.startActivity(it);
        }

        public void data(String key,Object value) {
            it.putExtra(key,value.toString());
        }

        public void goForResult(int code) {
            ((Activity) context).startActivityForResult(it, code);
        }


    }


    /**
     * The route key meetEdit opens MeetEditInfoActivity; it has no named extras.
     */
    public static class MeetEdit {
        Context context;
        Intent it;

        public MeetEdit(Context context) {
            this.context = context;
            it = new Intent(context, MeetEditInfoActivity.class);
        }


        public void go() {
            context.startActivity(it);
        }

        public void data(String key,Object value) {
            it.putExtra(key,value.toString());
        }

        public void goForResult(int code) {
            ((Activity) context).startActivityForResult(it, code);
        }


    }


    /**
     * Its simple name matches circle.business.StoreActivity, so within this file StoreActivity
     * always means this launcher. userId is its only named extra.
     */
    public static class StoreActivity {
        Context context;
        Intent it;

        public StoreActivity(Context context) {
            this.context = context;
            // Fully qualified because the bare name would refer to this launcher, not the business
            // activity.
            it = new Intent(context, net.duohuo.magappx.circle.business.StoreActivity.class);
        }


        public void go() {
            context.startActivity(it);
        }

        public void data(String key,Object value) {
            it.putExtra(key,value.toString());
        }

        public void goForResult(int code) {
            ((Activity) context).startActivityForResult(it, code);
        }

        public  StoreActivity userId(Object value){
            if(value==null){return this;}
            it.putExtra("userId",value.toString());
            return this;
        }

    }


    /**
     * The route key punchCardContentView opens ClockInContentDetailActivity with id and
     * comment_id.
     */
    public static class PunchCardContentView {
        Context context;
        Intent it;

        public PunchCardContentView(Context context) {
            this.context = context;
            it = new Intent(context, ClockInContentDetailActivity.class);
        }


        public void go() {
            context.startActivity(it);
        }

        public void data(String key,Object value) {
            it.putExtra(key,value.toString());
        }

        public void goForResult(int code) {
            ((Activity) context).startActivityForResult(it, code);
        }

        public  PunchCardContentView id(Object value){
            if(value==null){return this;}
            it.putExtra("id",value.toString());
            return this;
        }
        public  PunchCardContentView comment_id(Object value){
            if(value==null){return this;}
            it.putExtra("comment_id",value.toString());
            return this;
        }

    }


    /**
     * The route key groupchatindex opens GroupChatHomePageActivity with id, name, des and picUrl.
     */
    public static class Groupchatindex {
        Context context;
        Intent it;

        public Groupchatindex(Context context) {
            this.context = context;
            it = new Intent(context, GroupChatHomePageActivity.class);
        }


        public void go() {
            context.startActivity(it);
        }

        public void data(String key,Object value) {
            it.putExtra(key,value.toString());
        }

        public void goForResult(int code) {
            ((Activity) context).startActivityForResult(it, code);
        }

        public  Groupchatindex id(Object value){
            if(value==null){return this;}
            it.putExtra("id",value.toString());
            return this;
        }
        public  Groupchatindex name(Object value){
            if(value==null){return this;}
            it.putExtra("name",value.toString());
            return this;
        }
        public  Groupchatindex des(Object value){
            if(value==null){return this;}
            it.putExtra("des",value.toString());
            return this;
        }
        public  Groupchatindex picUrl(Object value){
            if(value==null){return this;}
            it.putExtra("picUrl",value.toString());
            return this;
        }

    }


    /**
     * Opens GroupQRcodeActivity with groupid and qrcode_url, a subset of what GroupShareQRcode
     * writes.
     */
    public static class GroupQRcode {
        Context context;
        Intent it;

        public GroupQRcode(Context context) {
            this.context = context;
            it = new Intent(context, GroupQRcodeActivity.class);
        }


        public void go() {
            context.startActivity(it);
        }

        public void data(String key,Object value) {
            it.putExtra(key,value.toString());
        }

        public void goForResult(int code) {
            ((Activity) context).startActivityForResult(it, code);
        }

        public  GroupQRcode groupid(Object value){
            if(value==null){return this;}
            it.putExtra("groupid",value.toString());
            return this;
        }
        public  GroupQRcode qrcode_url(Object value){
            if(value==null){return this;}
            it.putExtra("qrcode_url",value.toString());
            return this;
        }

    }


    /**
     * Opens ThreadPostActivity with eight extras. sortId and typeId are separate keys, and
     * showSort(false) stores "false" rather than leaving the key out.
     */
    public static class ThreadPost {
        Context context;
        Intent it;

        public ThreadPost(Context context) {
            this.context = context;
            it = new Intent(context, ThreadPostActivity.class);
        }


        public void go() {
            context.startActivity(it);
        }

        public void data(String key,Object value) {
            it.putExtra(key,value.toString());
        }

        public void goForResult(int code) {
            ((Activity) context).startActivityForResult(it, code);
        }

        public  ThreadPost name(Object value){
            if(value==null){return this;}
            it.putExtra("name",value.toString());
            return this;
        }
        public  ThreadPost circleId(Object value){
            if(value==null){return this;}
            it.putExtra("circleId",value.toString());
            return this;
        }
        public  ThreadPost fid(Object value){
            if(value==null){return this;}
            it.putExtra("fid",value.toString());
            return this;
        }
        public  ThreadPost predata(Object value){
            if(value==null){return this;}
            it.putExtra("predata",value.toString());
            return this;
        }
        public  ThreadPost sortId(Object value){
            if(value==null){return this;}
            it.putExtra("sortId",value.toString());
            return this;
        }
        public  ThreadPost showSort(Object value){
            if(value==null){return this;}
            it.putExtra("showSort",value.toString());
            return this;
        }
        public  ThreadPost typeId(Object value){
            if(value==null){return this;}
            it.putExtra("typeId",value.toString());
            return this;
        }
        public  ThreadPost jumpTo(Object value){
            if(value==null){return this;}
            it.putExtra("jumpTo",value.toString());
            return this;
        }

    }


    /**
     * The route key toollist opens ToolsActivity. User_tools opens UserToolActivity.
     */
    public static class Toollist {
        Context context;
        Intent it;

        public Toollist(Context context) {
            this.context = context;
            it = new Intent(context, ToolsActivity.class);
        }


        public void go() {
            context.startActivity(it);
        }

        public void data(String key,Object value) {
            it.putExtra(key,value.toString());
        }

        public void goForResult(int code) {
            ((Activity) context).startActivityForResult(it, code);
        }


    }


    /**
     * GroupDetailActivity here is the imported openimui.group class. The GroupDetail launcher
     * names the chat.activity.group class in full.
     */
    public static class Groupchatdetail {
        Context context;
        Intent it;

        public Groupchatdetail(Context context) {
            this.context = context;
            it = new Intent(context, GroupDetailActivity.class);
        }


        public void go() {
            context.startActivity(it);
        }

        public void data(String key,Object value) {
            it.putExtra(key,value.toString());
        }

        public void goForResult(int code) {
            ((Activity) context).startActivityForResult(it, code);
        }


    }


    /**
     * Opens ThreadInfoActivity, with no named setters.
     */
    public static class ThreadInfo {
        Context context;
        Intent it;

        public ThreadInfo(Context context) {
            this.context = context;
            it = new Intent(context, ThreadInfoActivity.class);
        }


        public void go() {
            context.startActivity(it);
        }

        public void data(String key,Object value) {
            it.putExtra(key,value.toString());
        }

        public void goForResult(int code) {
            ((Activity) context).startActivityForResult(it, code);
        }


    }


    /**
     * The route key columnArticleView opens TextCourseDetailActivity with contentId and
     * comment_id.
     */
    public static class ColumnArticleView {
        Context context;
        Intent it;

        public ColumnArticleView(Context context) {
            this.context = context;
            it = new Intent(context, TextCourseDetailActivity.class);
        }


        public void go() {
            context.startActivity(it);
        }

        public void data(String key,Object value) {
            it.putExtra(key,value.toString());
        }

        public void goForResult(int code) {
            ((Activity) context).startActivityForResult(it, code);
        }

        public  ColumnArticleView contentId(Object value){
            if(value==null){return this;}
            it.putExtra("contentId",value.toString());
            return this;
        }
        public  ColumnArticleView comment_id(Object value){
            if(value==null){return this;}
            it.putExtra("comment_id",value.toString());
            return this;
        }

    }


    /**
     * Opens FriendAboutMeActivity with type and text.
     */
    public static class FriendAboutMe {
        Context context;
        Intent it;

        public FriendAboutMe(Context context) {
            this.context = context;
            it = new Intent(context, FriendAboutMeActivity.class);
        }


        public void go() {
            context.startActivity(it);
        }

        public void data(String key,Object value) {
            it.putExtra(key,value.toString());
        }

        public void goForResult(int code) {
            ((Activity) context).startActivityForResult(it, code);
        }

        public  FriendAboutMe type(Object value){
            if(value==null){return this;}
            it.putExtra("type",value.toString());
            return this;
        }
        public  FriendAboutMe text(Object value){
            if(value==null){return this;}
            it.putExtra("text",value.toString());
            return this;
        }

    }


    /**
     * The route key visitorlist opens ResentVisitActivity; it has no named extras.
     */
    public static class Visitorlist {
        Context context;
        Intent it;

        public Visitorlist(Context context) {
            this.context = context;
            it = new Intent(context, ResentVisitActivity.class);
        }


        public void go() {
            context.startActivity(it);
        }

        public void data(String key,Object value) {
            it.putExtra(key,value.toString());
        }

        public void goForResult(int code) {
            ((Activity) context).startActivityForResult(it, code);
        }


    }


    /**
     * Opens TopicListNewActivity with a single type extra.
     */
    public static class Topiclistnew {
        Context context;
        Intent it;

        public Topiclistnew(Context context) {
            this.context = context;
            it = new Intent(context, TopicListNewActivity.class);
        }


        public void go() {
            context.startActivity(it);
        }

        public void data(String key,Object value) {
            it.putExtra(key,value.toString());
        }

        public void goForResult(int code) {
            ((Activity) context).startActivityForResult(it, code);
        }

        public  Topiclistnew type(Object value){
            if(value==null){return this;}
            it.putExtra("type",value.toString());
            return this;
        }

    }


    /**
     * Opens AllFindActivity. The activitylist fragment entry names AllFindActivityFragment
     * instead.
     */
    public static class Activitylist {
        Context context;
        Intent it;

        public Activitylist(Context context) {
            this.context = context;
            it = new Intent(context, AllFindActivity.class);
        }


        public void go() {
            context.startActivity(it);
        }

        public void data(String key,Object value) {
            it.putExtra(key,value.toString());
        }

        public void goForResult(int code) {
            ((Activity) context).startActivityForResult(it, code);
        }


    }


    /**
     * Opens LoginActivity with accountType, a key that RegisterPhone writes with the same
     * spelling.
     */
    public static class Login {
        Context context;
        Intent it;

        public Login(Context context) {
            this.context = context;
            it = new Intent(context, LoginActivity.class);
        }


        public void go() {
            context.startActivity(it);
        }

        public void data(String key,Object value) {
            it.putExtra(key,value.toString());
        }

        public void goForResult(int code) {
            ((Activity) context).startActivityForResult(it, code);
        }

        public  Login accountType(Object value){
            if(value==null){return this;}
            it.putExtra("accountType",value.toString());
            return this;
        }

    }


    /**
     * Opens ShareCardActivity with twelve text extras, the second-largest setter set after
     * ShowPost. linkUrl and des share spelling with JsCallNativeShareCard.
     */
    public static class ShareCard {
        Context context;
        Intent it;

        public ShareCard(Context context) {
            this.context = context;
            it = new Intent(context, ShareCardActivity.class);
        }


        public void go() {
            context.startActivity(it);
        }

        public void data(String key,Object value) {
            it.putExtra(key,value.toString());
        }

        public void goForResult(int code) {
            ((Activity) context).startActivityForResult(it, code);
        }

        public  ShareCard topicHeadBgUrl(Object value){
            if(value==null){return this;}
            it.putExtra("topicHeadBgUrl",value.toString());
            return this;
        }
        public  ShareCard topicHeadUrl(Object value){
            if(value==null){return this;}
            it.putExtra("topicHeadUrl",value.toString());
            return this;
        }
        public  ShareCard topicTitle(Object value){
            if(value==null){return this;}
            it.putExtra("topicTitle",value.toString());
            return this;
        }
        public  ShareCard activityRules(Object value){
            if(value==null){return this;}
            it.putExtra("activityRules",value.toString());
            return this;
        }
        public  ShareCard linkUrl(Object value){
            if(value==null){return this;}
            it.putExtra("linkUrl",value.toString());
            return this;
        }
        public  ShareCard des(Object value){
            if(value==null){return this;}
            it.putExtra("des",value.toString());
            return this;
        }
        public  ShareCard topicTag(Object value){
            if(value==null){return this;}
            it.putExtra("topicTag",value.toString());
            return this;
        }
        public  ShareCard userTag(Object value){
            if(value==null){return this;}
            it.putExtra("userTag",value.toString());
            return this;
        }
        public  ShareCard groupIconSrc(Object value){
            if(value==null){return this;}
            it.putExtra("groupIconSrc",value.toString());
            return this;
        }
        public  ShareCard userId(Object value){
            if(value==null){return this;}
            it.putExtra("userId",value.toString());
            return this;
        }
        public  ShareCard certPicUrl(Object value){
            if(value==null){return this;}
            it.putExtra("certPicUrl",value.toString());
            return this;
        }
        public  ShareCard medalPicUrl(Object value){
            if(value==null){return this;}
            it.putExtra("medalPicUrl",value.toString());
            return this;
        }

    }


    /**
     * Opens LookPictureActivity; any picture data has to go through data() as text.
     */
    public static class LookPicture {
        Context context;
        Intent it;

        public LookPicture(Context context) {
            this.context = context;
            it = new Intent(context, LookPictureActivity.class);
        }


        public void go() {
            context.startActivity(it);
        }

        public void data(String key,Object value) {
            it.putExtra(key,value.toString());
        }

        public void goForResult(int code) {
            ((Activity) context).startActivityForResult(it, code);
        }


    }


    /**
     * Opens ShowAllTopicsActivity (plural). Topiclist offers the same four setters but opens
     * ShowAllTopicActivity.
     */
    public static class ShowAllTopics {
        Context context;
        Intent it;

        public ShowAllTopics(Context context) {
            this.context = context;
            it = new Intent(context, ShowAllTopicsActivity.class);
        }


        public void go() {
            context.startActivity(it);
        }

        public void data(String key,Object value) {
            it.putExtra(key,value.toString());
        }

        public void goForResult(int code) {
            ((Activity) context).startActivityForResult(it, code);
        }

        public  ShowAllTopics circleId(Object value){
            if(value==null){return this;}
            it.putExtra("circleId",value.toString());
            return this;
        }
        public  ShowAllTopics userId(Object value){
            if(value==null){return this;}
            it.putExtra("userId",value.toString());
            return this;
        }
        public  ShowAllTopics isAllTopic(Object value){
            if(value==null){return this;}
            it.putExtra("isAllTopic",value.toString());
            return this;
        }
        public  ShowAllTopics isMyTopic(Object value){
            if(value==null){return this;}
            it.putExtra("isMyTopic",value.toString());
            return this;
        }

    }


    /**
     * Opens UserHomeActivity with userId, username and openBusinessHome; openBusinessHome(true)
     * stores "true".
     */
    public static class UserHome {
        Context context;
        Intent it;

        public UserHome(Context context) {
            this.context = context;
            it = new Intent(context, UserHomeActivity.class);
        }


        public void go() {
            context.startActivity(it);
        }

        public void data(String key,Object value) {
            it.putExtra(key,value.toString());
        }

        public void goForResult(int code) {
            ((Activity) context).startActivityForResult(it, code);
        }

        public  UserHome userId(Object value){
            if(value==null){return this;}
            it.putExtra("userId",value.toString());
            return this;
        }
        public  UserHome username(Object value){
            if(value==null){return this;}
            it.putExtra("username",value.toString());
            return this;
        }
        public  UserHome openBusinessHome(Object value){
            if(value==null){return this;}
            it.putExtra("openBusinessHome",value.toString());
            return this;
        }

    }


    /**
     * The route key meetHome opens FriendIndexActivity with userId and picUrl.
     */
    public static class MeetHome {
        Context context;
        Intent it;

        public MeetHome(Context context) {
            this.context = context;
            it = new Intent(context, FriendIndexActivity.class);
        }


        public void go() {
            context.startActivity(it);
        }

        public void data(String key,Object value) {
            it.putExtra(key,value.toString());
        }

        public void goForResult(int code) {
            ((Activity) context).startActivityForResult(it, code);
        }

        public  MeetHome userId(Object value){
            if(value==null){return this;}
            it.putExtra("userId",value.toString());
            return this;
        }
        public  MeetHome picUrl(Object value){
            if(value==null){return this;}
            it.putExtra("picUrl",value.toString());
            return this;
        }

    }


    /**
     * Opens ShowAllCircleActivity with user_id and mark; mark is spelled as in Search_topic.
     */
    public static class ShowAllCircle {
        Context context;
        Intent it;

        public ShowAllCircle(Context context) {
            this.context = context;
            it = new Intent(context, ShowAllCircleActivity.class);
        }


        public void go() {
            context.startActivity(it);
        }

        public void data(String key,Object value) {
            it.putExtra(key,value.toString());
        }

        public void goForResult(int code) {
            ((Activity) context).startActivityForResult(it, code);
        }

        public  ShowAllCircle user_id(Object value){
            if(value==null){return this;}
            it.putExtra("user_id",value.toString());
            return this;
        }
        public  ShowAllCircle mark(Object value){
            if(value==null){return this;}
            it.putExtra("mark",value.toString());
            return this;
        }

    }


    /**
     * Opens AnimateListActivity with topicId.
     */
    public static class AnimateList {
        Context context;
        Intent it;

        public AnimateList(Context context) {
            this.context = context;
            it = new Intent(context, AnimateListActivity.class);
        }


        public void go() {
            context.startActivity(it);
        }

        public void data(String key,Object value) {
            it.putExtra(key,value.toString());
        }

        public void goForResult(int code) {
            ((Activity) context).startActivityForResult(it, code);
        }

        public  AnimateList topicId(Object value){
            if(value==null){return this;}
            it.putExtra("topicId",value.toString());
            return this;
        }

    }


    /**
     * Opens TicketlistAcitivity, with the class spelled as it stands.
     */
    public static class Ticketlist {
        Context context;
        Intent it;

        public Ticketlist(Context context) {
            this.context = context;
            it = new Intent(context, TicketlistAcitivity.class);
        }


        public void go() {
            context.startActivity(it);
        }

        public void data(String key,Object value) {
            it.putExtra(key,value.toString());
        }

        public void goForResult(int code) {
            ((Activity) context).startActivityForResult(it, code);
        }


    }


    /**
     * Opens RegisterPhoneActivity with nine extras, the most of any launcher except ShowPost and
     * ShareCard. The header key is spelled heardUrl, and callers must use that spelling.
     */
    public static class RegisterPhone {
        Context context;
        Intent it;

        public RegisterPhone(Context context) {
            this.context = context;
            it = new Intent(context, RegisterPhoneActivity.class);
        }


        public void go() {
            context.startActivity(it);
        }

        public void data(String key,Object value) {
            it.putExtra(key,value.toString());
        }

        public void goForResult(int code) {
            ((Activity) context).startActivityForResult(it, code);
        }

        public  RegisterPhone type(Object value){
            if(value==null){return this;}
            it.putExtra("type",value.toString());
            return this;
        }
        /**
         * qqWx is written as whatever text the argument produces; the launcher does not restrict
         * it to particular values.
         */
        public  RegisterPhone qqWx(Object value){
            if(value==null){return this;}
            it.putExtra("qqWx",value.toString());
            return this;
        }
        public  RegisterPhone openid(Object value){
            if(value==null){return this;}
            it.putExtra("openid",value.toString());
            return this;
        }
        public  RegisterPhone accessToken(Object value){
            if(value==null){return this;}
            it.putExtra("accessToken",value.toString());
            return this;
        }
        public  RegisterPhone account(Object value){
            if(value==null){return this;}
            it.putExtra("account",value.toString());
            return this;
        }
        public  RegisterPhone password(Object value){
            if(value==null){return this;}
            it.putExtra("password",value.toString());
            return this;
        }
        public  RegisterPhone accountType(Object value){
            if(value==null){return this;}
            it.putExtra("accountType",value.toString());
            return this;
        }
        public  RegisterPhone name(Object value){
            if(value==null){return this;}
            it.putExtra("name",value.toString());
            return this;
        }
        public  RegisterPhone heardUrl(Object value){
            if(value==null){return this;}
            it.putExtra("heardUrl",value.toString());
            return this;
        }

    }


    /**
     * The route key columnAudioView opens VoiceCourseDetailActivity with contentId and comment_id.
     */
    public static class ColumnAudioView {
        Context context;
        Intent it;

        public ColumnAudioView(Context context) {
            this.context = context;
            it = new Intent(context, VoiceCourseDetailActivity.class);
        }


        public void go() {
            context.startActivity(it);
        }

        public void data(String key,Object value) {
            it.putExtra(key,value.toString());
        }

        public void goForResult(int code) {
            ((Activity) context).startActivityForResult(it, code);
        }

        public  ColumnAudioView contentId(Object value){
            if(value==null){return this;}
            it.putExtra("contentId",value.toString());
            return this;
        }
        public  ColumnAudioView comment_id(Object value){
            if(value==null){return this;}
            it.putExtra("comment_id",value.toString());
            return this;
        }

    }


    /**
     * The route key sellerService opens MerchantHomeActivity; it has no named extras.
     */
    public static class SellerService {
        Context context;
        Intent it;

        public SellerService(Context context) {
            this.context = context;
            it = new Intent(context, MerchantHomeActivity.class);
        }


        public void go() {
            context.startActivity(it);
        }

        public void data(String key,Object value) {
            it.putExtra(key,value.toString());
        }

        public void goForResult(int code) {
            ((Activity) context).startActivityForResult(it, code);
        }


    }


    /**
     * Opens UserToolActivity, not the ToolsActivity behind Toollist.
     */
    public static class User_tools {
        Context context;
        Intent it;

        public User_tools(Context context) {
            this.context = context;
            it = new Intent(context, UserToolActivity.class);
        }


        public void go() {
            context.startActivity(it);
        }

        public void data(String key,Object value) {
            it.putExtra(key,value.toString());
        }

        public void goForResult(int code) {
            ((Activity) context).startActivityForResult(it, code);
        }


    }


    /**
     * Opens PayVerifyActivity; extras only through data().
     */
    public static class PayVerify {
        Context context;
        Intent it;

        public PayVerify(Context context) {
            this.context = context;
            it = new Intent(context, PayVerifyActivity.class);
        }


        public void go() {
            context.startActivity(it);
        }

        public void data(String key,Object value) {
            it.putExtra(key,value.toString());
        }

        public void goForResult(int code) {
            ((Activity) context).startActivityForResult(it, code);
        }


    }


    /**
     * The route key phoneToBind opens ChangePhoneActivity with a code extra, while PhoneBind opens
     * PhoneBindActivity.
     */
    public static class PhoneToBind {
        Context context;
        Intent it;

        public PhoneToBind(Context context) {
            this.context = context;
            it = new Intent(context, ChangePhoneActivity.class);
        }


        public void go() {
            context.startActivity(it);
        }

        public void data(String key,Object value) {
            it.putExtra(key,value.toString());
        }

        public void goForResult(int code) {
            ((Activity) context).startActivityForResult(it, code);
        }

        public  PhoneToBind code(Object value){
            if(value==null){return this;}
            it.putExtra("code",value.toString());
            return this;
        }

    }


    /**
     * Opens MutualConcernActivity, with no named extras.
     */
    public static class MutualConcern {
        Context context;
        Intent it;

        public MutualConcern(Context context) {
            this.context = context;
            it = new Intent(context, MutualConcernActivity.class);
        }


        public void go() {
            context.startActivity(it);
        }

        public void data(String key,Object value) {
            it.putExtra(key,value.toString());
        }

        public void goForResult(int code) {
            ((Activity) context).startActivityForResult(it, code);
        }


    }


    /**
     * The route key meet opens IndexRunIntoSbActivity from membermakefriends.
     */
    public static class Meet {
        Context context;
        Intent it;

        public Meet(Context context) {
            this.context = context;
            it = new Intent(context, IndexRunIntoSbActivity.class);
        }


        public void go() {
            context.startActivity(it);
        }

        public void data(String key,Object value) {
            it.putExtra(key,value.toString());
        }

        public void goForResult(int code) {
            ((Activity) context).startActivityForResult(it, code);
        }


    }


    /**
     * Opens ChatApplyActivity, with no named setters.
     */
    public static class ChatApply {
        Context context;
        Intent it;

        public ChatApply(Context context) {
            this.context = context;
            it = new Intent(context, ChatApplyActivity.class);
        }


        public void go() {
            context.startActivity(it);
        }

        public void data(String key,Object value) {
            it.putExtra(key,value.toString());
        }

        public void goForResult(int code) {
            ((Activity) context).startActivityForResult(it, code);
        }


    }


    /**
     * Opens SettingActivity; PrivacySetting reaches PrivacySettingActivity separately.
     */
    public static class Setting {
        Context context;
        Intent it;

        public Setting(Context context) {
            this.context = context;
            it = new Intent(context, SettingActivity.class);
        }


        public void go() {
            context.startActivity(it);
        }

        public void data(String key,Object value) {
            it.putExtra(key,value.toString());
        }

        public void goForResult(int code) {
            ((Activity) context).startActivityForResult(it, code);
        }


    }


    /**
     * Opens ShowAllTopicActivity (singular) with the same four setters as ShowAllTopics.
     * isAllTopic and isMyTopic are both written independently if set.
     */
    public static class Topiclist {
        Context context;
        Intent it;

        public Topiclist(Context context) {
            this.context = context;
            it = new Intent(context, ShowAllTopicActivity.class);
        }


        public void go() {
            context.startActivity(it);
        }

        public void data(String key,Object value) {
            it.putExtra(key,value.toString());
        }

        public void goForResult(int code) {
            ((Activity) context).startActivityForResult(it, code);
        }

        public  Topiclist circleId(Object value){
            if(value==null){return this;}
            it.putExtra("circleId",value.toString());
            return this;
        }
        public  Topiclist userId(Object value){
            if(value==null){return this;}
            it.putExtra("userId",value.toString());
            return this;
        }
        public  Topiclist isAllTopic(Object value){
            if(value==null){return this;}
            it.putExtra("isAllTopic",value.toString());
            return this;
        }
        public  Topiclist isMyTopic(Object value){
            if(value==null){return this;}
            it.putExtra("isMyTopic",value.toString());
            return this;
        }

    }


    /**
     * The route key showView opens ShowDetailActivity with id, jumpToComment and comment_id.
     */
    public static class ShowView {
        Context context;
        Intent it;

        public ShowView(Context context) {
            this.context = context;
            it = new Intent(context, ShowDetailActivity.class);
        }


        public void go() {
            context.startActivity(it);
        }

        public void data(String key,Object value) {
            it.putExtra(key,value.toString());
        }

        public void goForResult(int code) {
            ((Activity) context).startActivityForResult(it, code);
        }

        public  ShowView id(Object value){
            if(value==null){return this;}
            it.putExtra("id",value.toString());
            return this;
        }
        public  ShowView jumpToComment(Object value){
            if(value==null){return this;}
            it.putExtra("jumpToComment",value.toString());
            return this;
        }
        public  ShowView comment_id(Object value){
            if(value==null){return this;}
            it.putExtra("comment_id",value.toString());
            return this;
        }

    }


    /**
     * Opens CommunityInfoActivity with assistantId.
     */
    public static class CommunityInfo {
        Context context;
        Intent it;

        public CommunityInfo(Context context) {
            this.context = context;
            it = new Intent(context, CommunityInfoActivity.class);
        }


        public void go() {
            context.startActivity(it);
        }

        public void data(String key,Object value) {
            it.putExtra(key,value.toString());
        }

        public void goForResult(int code) {
            ((Activity) context).startActivityForResult(it, code);
        }

        public  CommunityInfo assistantId(Object value){
            if(value==null){return this;}
            it.putExtra("assistantId",value.toString());
            return this;
        }

    }


    /**
     * Opens the chat.activity.group GroupDetailActivity with group_id.
     */
    public static class GroupDetail {
        Context context;
        Intent it;

        public GroupDetail(Context context) {
            this.context = context;
            // Written fully qualified because the simple name GroupDetailActivity is imported from
            // openimui.group and would point the Intent at that class instead.
            it = new Intent(context, net.duohuo.magappx.chat.activity.group.GroupDetailActivity.class);
        }


        public void go() {
            context.startActivity(it);
        }

        public void data(String key,Object value) {
            it.putExtra(key,value.toString());
        }

        public void goForResult(int code) {
            ((Activity) context).startActivityForResult(it, code);
        }

        public  GroupDetail group_id(Object value){
            if(value==null){return this;}
            it.putExtra("group_id",value.toString());
            return this;
        }

    }


    /**
     * Opens ClockInTaskActivity with typeV and circleId.
     */
    public static class ClockInTask {
        Context context;
        Intent it;

        public ClockInTask(Context context) {
            this.context = context;
            it = new Intent(context, ClockInTaskActivity.class);
        }


        public void go() {
            context.startActivity(it);
        }

        public void data(String key,Object value) {
            it.putExtra(key,value.toString());
        }

        public void goForResult(int code) {
            ((Activity) context).startActivityForResult(it, code);
        }

        public  ClockInTask typeV(Object value){
            if(value==null){return this;}
            it.putExtra("typeV",value.toString());
            return this;
        }
        public  ClockInTask circleId(Object value){
            if(value==null){return this;}
            it.putExtra("circleId",value.toString());
            return this;
        }

    }


    /**
     * The route key videoHistory opens WatchVideoRecordActivity; it has no named extras.
     */
    public static class VideoHistory {
        Context context;
        Intent it;

        public VideoHistory(Context context) {
            this.context = context;
            it = new Intent(context, WatchVideoRecordActivity.class);
        }


        public void go() {
            context.startActivity(it);
        }

        public void data(String key,Object value) {
            it.putExtra(key,value.toString());
        }

        public void goForResult(int code) {
            ((Activity) context).startActivityForResult(it, code);
        }


    }


    /**
     * The route key datingIndex opens MakeFriendsActivity.
     */
    public static class DatingIndex {
        Context context;
        Intent it;

        public DatingIndex(Context context) {
            this.context = context;
            it = new Intent(context, MakeFriendsActivity.class);
        }


        public void go() {
            context.startActivity(it);
        }

        public void data(String key,Object value) {
            it.putExtra(key,value.toString());
        }

        public void goForResult(int code) {
            ((Activity) context).startActivityForResult(it, code);
        }


    }


    /**
     * The route key groupBlack opens GroupBlackListActivity.
     */
    public static class GroupBlack {
        Context context;
        Intent it;

        public GroupBlack(Context context) {
            this.context = context;
            it = new Intent(context, GroupBlackListActivity.class);
        }


        public void go() {
            context.startActivity(it);
        }

        public void data(String key,Object value) {
            it.putExtra(key,value.toString());
        }

        public void goForResult(int code) {
            ((Activity) context).startActivityForResult(it, code);
        }


    }


    /**
     * Opens ChatRoomListActivity; the lower-case l in the Java name matches the route key
     * chatRoomlist.
     */
    public static class ChatRoomlist {
        Context context;
        Intent it;

        public ChatRoomlist(Context context) {
            this.context = context;
            it = new Intent(context, ChatRoomListActivity.class);
        }


        public void go() {
            context.startActivity(it);
        }

        public void data(String key,Object value) {
            it.putExtra(key,value.toString());
        }

        public void goForResult(int code) {
            ((Activity) context).startActivityForResult(it, code);
        }


    }


    /**
     * Opens SystemRemindActivity, separate from SystemNotify.
     */
    public static class SystemRemind {
        Context context;
        Intent it;

        public SystemRemind(Context context) {
            this.context = context;
            it = new Intent(context, SystemRemindActivity.class);
        }


        public void go() {
            context.startActivity(it);
        }

        public void data(String key,Object value) {
            it.putExtra(key,value.toString());
        }

        public void goForResult(int code) {
            ((Activity) context).startActivityForResult(it, code);
        }


    }


    /**
     * Opens PhoneBindActivity with extras named type, key and value.
     */
    public static class PhoneBind {
        Context context;
        Intent it;

        public PhoneBind(Context context) {
            this.context = context;
            it = new Intent(context, PhoneBindActivity.class);
        }


        public void go() {
            context.startActivity(it);
        }

        public void data(String key,Object value) {
            it.putExtra(key,value.toString());
        }

        public void goForResult(int code) {
            ((Activity) context).startActivityForResult(it, code);
        }

        public  PhoneBind type(Object value){
            if(value==null){return this;}
            it.putExtra("type",value.toString());
            return this;
        }
        public  PhoneBind key(Object value){
            if(value==null){return this;}
            it.putExtra("key",value.toString());
            return this;
        }
        /**
         * The parameter has the same name as the method, so inside the body value means the
         * argument; the extra key is the literal "value".
         */
        public  PhoneBind value(Object value){
            if(value==null){return this;}
            it.putExtra("value",value.toString());
            return this;
        }

    }


    /**
     * The route key change_pwd opens ChangePasswordActivity with fromWhere.
     */
    public static class Change_pwd {
        Context context;
        Intent it;

        public Change_pwd(Context context) {
            this.context = context;
            it = new Intent(context, ChangePasswordActivity.class);
        }


        public void go() {
            context.startActivity(it);
        }

        public void data(String key,Object value) {
            it.putExtra(key,value.toString());
        }

        public void goForResult(int code) {
            ((Activity) context).startActivityForResult(it, code);
        }

        public  Change_pwd fromWhere(Object value){
            if(value==null){return this;}
            it.putExtra("fromWhere",value.toString());
            return this;
        }

    }


    /**
     * Opens ContactsListActivity with a single type extra.
     */
    public static class ContactsList {
        Context context;
        Intent it;

        public ContactsList(Context context) {
            this.context = context;
            it = new Intent(context, ContactsListActivity.class);
        }


        public void go() {
            context.startActivity(it);
        }

        public void data(String key,Object value) {
            it.putExtra(key,value.toString());
        }

        public void goForResult(int code) {
            ((Activity) context).startActivityForResult(it, code);
        }

        public  ContactsList type(Object value){
            if(value==null){return this;}
            it.putExtra("type",value.toString());
            return this;
        }

    }


    /**
     * The route key grouplist opens CircleSortActivity with type, cateId and title.
     */
    public static class Grouplist {
        Context context;
        Intent it;

        public Grouplist(Context context) {
            this.context = context;
            it = new Intent(context, CircleSortActivity.class);
        }


        public void go() {
            context.startActivity(it);
        }

        public void data(String key,Object value) {
            it.putExtra(key,value.toString());
        }

        public void goForResult(int code) {
            ((Activity) context).startActivityForResult(it, code);
        }

        public  Grouplist type(Object value){
            if(value==null){return this;}
            it.putExtra("type",value.toString());
            return this;
        }
        public  Grouplist cateId(Object value){
            if(value==null){return this;}
            it.putExtra("cateId",value.toString());
            return this;
        }
        public  Grouplist title(Object value){
            if(value==null){return this;}
            it.putExtra("title",value.toString());
            return this;
        }

    }


    /**
     * The route key groupCateIndex opens ClassifyAdditionActivity.
     */
    public static class GroupCateIndex {
        Context context;
        Intent it;

        public GroupCateIndex(Context context) {
            this.context = context;
            it = new Intent(context, ClassifyAdditionActivity.class);
        }


        public void go() {
            context.startActivity(it);
        }

        public void data(String key,Object value) {
            it.putExtra(key,value.toString());
        }

        public void goForResult(int code) {
            ((Activity) context).startActivityForResult(it, code);
        }


    }


    /**
     * Opens QQBindActivity; the Java name keeps a single capital Q.
     */
    public static class QqBind {
        Context context;
        Intent it;

        public QqBind(Context context) {
            this.context = context;
            it = new Intent(context, QQBindActivity.class);
        }


        public void go() {
            context.startActivity(it);
        }

        public void data(String key,Object value) {
            it.putExtra(key,value.toString());
        }

        public void goForResult(int code) {
            ((Activity) context).startActivityForResult(it, code);
        }


    }


    /**
     * Opens GroupAddApplyActivity with nine extras. id and groupid are separate keys, so setting
     * one does not fill the other.
     */
    public static class GroupAddApply {
        Context context;
        Intent it;

        public GroupAddApply(Context context) {
            this.context = context;
            it = new Intent(context, GroupAddApplyActivity.class);
        }


        public void go() {
            context.startActivity(it);
        }

        public void data(String key,Object value) {
            it.putExtra(key,value.toString());
        }

        public void goForResult(int code) {
            ((Activity) context).startActivityForResult(it, code);
        }

        public  GroupAddApply id(Object value){
            if(value==null){return this;}
            it.putExtra("id",value.toString());
            return this;
        }
        /**
         * userCanJoinMax(10) and joinGroupCount(3) arrive as "10" and "3"; the launcher does not
         * compare them.
         */
        public  GroupAddApply userCanJoinMax(Object value){
            if(value==null){return this;}
            it.putExtra("userCanJoinMax",value.toString());
            return this;
        }
        public  GroupAddApply joinGroupCount(Object value){
            if(value==null){return this;}
            it.putExtra("joinGroupCount",value.toString());
            return this;
        }
        public  GroupAddApply isPoster(Object value){
            if(value==null){return this;}
            it.putExtra("isPoster",value.toString());
            return this;
        }
        public  GroupAddApply needAudit(Object value){
            if(value==null){return this;}
            it.putExtra("needAudit",value.toString());
            return this;
        }
        public  GroupAddApply posterIsDefault(Object value){
            if(value==null){return this;}
            it.putExtra("posterIsDefault",value.toString());
            return this;
        }
        public  GroupAddApply posterPicUrl(Object value){
            if(value==null){return this;}
            it.putExtra("posterPicUrl",value.toString());
            return this;
        }
        public  GroupAddApply groupid(Object value){
            if(value==null){return this;}
            it.putExtra("groupid",value.toString());
            return this;
        }
        public  GroupAddApply name(Object value){
            if(value==null){return this;}
            it.putExtra("name",value.toString());
            return this;
        }

    }


    /**
     * The route key pic_pick_album opens PicPickAlbumActivity with loaderVideo.
     */
    public static class Pic_pick_album {
        Context context;
        Intent it;

        public Pic_pick_album(Context context) {
            this.context = context;
            it = new Intent(context, PicPickAlbumActivity.class);
        }


        public void go() {
            context.startActivity(it);
        }

        public void data(String key,Object value) {
            it.putExtra(key,value.toString());
        }

        public void goForResult(int code) {
            ((Activity) context).startActivityForResult(it, code);
        }

        public  Pic_pick_album loaderVideo(Object value){
            if(value==null){return this;}
            it.putExtra("loaderVideo",value.toString());
            return this;
        }

    }


    /**
     * Opens PrivacySettingActivity, with no named extras.
     */
    public static class PrivacySetting {
        Context context;
        Intent it;

        public PrivacySetting(Context context) {
            this.context = context;
            it = new Intent(context, PrivacySettingActivity.class);
        }


        public void go() {
            context.startActivity(it);
        }

        public void data(String key,Object value) {
            it.putExtra(key,value.toString());
        }

        public void goForResult(int code) {
            ((Activity) context).startActivityForResult(it, code);
        }


    }


    /**
     * Opens VideoAlbumListActivity with title and albumId.
     */
    public static class VideoAlbum {
        Context context;
        Intent it;

        public VideoAlbum(Context context) {
            this.context = context;
            it = new Intent(context, VideoAlbumListActivity.class);
        }


        public void go() {
            context.startActivity(it);
        }

        public void data(String key,Object value) {
            it.putExtra(key,value.toString());
        }

        public void goForResult(int code) {
            ((Activity) context).startActivityForResult(it, code);
        }

        public  VideoAlbum title(Object value){
            if(value==null){return this;}
            it.putExtra("title",value.toString());
            return this;
        }
        public  VideoAlbum albumId(Object value){
            if(value==null){return this;}
            it.putExtra("albumId",value.toString());
            return this;
        }

    }


    /**
     * Opens AllTopicSearchActivity, not the SearchTopicActivity reached by Search_topic.
     */
    public static class Topicsearch {
        Context context;
        Intent it;

        public Topicsearch(Context context) {
            this.context = context;
            it = new Intent(context, AllTopicSearchActivity.class);
        }


        public void go() {
            context.startActivity(it);
        }

        public void data(String key,Object value) {
            it.putExtra(key,value.toString());
        }

        public void goForResult(int code) {
            ((Activity) context).startActivityForResult(it, code);
        }


    }


    /**
     * The route key history opens BrowseRecordsActivity.
     */
    public static class History {
        Context context;
        Intent it;

        public History(Context context) {
            this.context = context;
            it = new Intent(context, BrowseRecordsActivity.class);
        }


        public void go() {
            context.startActivity(it);
        }

        public void data(String key,Object value) {
            it.putExtra(key,value.toString());
        }

        public void goForResult(int code) {
            ((Activity) context).startActivityForResult(it, code);
        }


    }


    /**
     * Opens ServiceChatActivity with name.
     */
    public static class ServiceChat {
        Context context;
        Intent it;

        public ServiceChat(Context context) {
            this.context = context;
            it = new Intent(context, ServiceChatActivity.class);
        }


        public void go() {
            context.startActivity(it);
        }

        public void data(String key,Object value) {
            it.putExtra(key,value.toString());
        }

        public void goForResult(int code) {
            ((Activity) context).startActivityForResult(it, code);
        }

        public  ServiceChat name(Object value){
            if(value==null){return this;}
            it.putExtra("name",value.toString());
            return this;
        }

    }


    /**
     * The route key activeUserList opens MemberListActivity.
     */
    public static class ActiveUserList {
        Context context;
        Intent it;

        public ActiveUserList(Context context) {
            this.context = context;
            it = new Intent(context, MemberListActivity.class);
        }


        public void go() {
            context.startActivity(it);
        }

        public void data(String key,Object value) {
            it.putExtra(key,value.toString());
        }

        public void goForResult(int code) {
            ((Activity) context).startActivityForResult(it, code);
        }


    }


    /**
     * Opens XinyuegouListAcitivity under the route key xygBusinessCircle with fid and circleId.
     */
    public static class XygBusinessCircle {
        Context context;
        Intent it;

        public XygBusinessCircle(Context context) {
            this.context = context;
            it = new Intent(context, XinyuegouListAcitivity.class);
        }


        public void go() {
            context.startActivity(it);
        }

        public void data(String key,Object value) {
            it.putExtra(key,value.toString());
        }

        public void goForResult(int code) {
            ((Activity) context).startActivityForResult(it, code);
        }

        public  XygBusinessCircle fid(Object value){
            if(value==null){return this;}
            it.putExtra("fid",value.toString());
            return this;
        }
        public  XygBusinessCircle circleId(Object value){
            if(value==null){return this;}
            it.putExtra("circleId",value.toString());
            return this;
        }

    }


    /**
     * Opens RollingNoticeActivity with catId.
     */
    public static class RollingNotice {
        Context context;
        Intent it;

        public RollingNotice(Context context) {
            this.context = context;
            it = new Intent(context, RollingNoticeActivity.class);
        }


        public void go() {
            context.startActivity(it);
        }

        public void data(String key,Object value) {
            it.putExtra(key,value.toString());
        }

        public void goForResult(int code) {
            ((Activity) context).startActivityForResult(it, code);
        }

        public  RollingNotice catId(Object value){
            if(value==null){return this;}
            it.putExtra("catId",value.toString());
            return this;
        }

    }


    /**
     * Opens FansActivity with the same three keys as Followlist.
     */
    public static class Fanslist {
        Context context;
        Intent it;

        public Fanslist(Context context) {
            this.context = context;
            it = new Intent(context, FansActivity.class);
        }


        public void go() {
            context.startActivity(it);
        }

        public void data(String key,Object value) {
            it.putExtra(key,value.toString());
        }

        public void goForResult(int code) {
            ((Activity) context).startActivityForResult(it, code);
        }

        public  Fanslist fans_count(Object value){
            if(value==null){return this;}
            it.putExtra("fans_count",value.toString());
            return this;
        }
        public  Fanslist action_name(Object value){
            if(value==null){return this;}
            it.putExtra("action_name",value.toString());
            return this;
        }
        public  Fanslist user_id(Object value){
            if(value==null){return this;}
            it.putExtra("user_id",value.toString());
            return this;
        }

    }


    /**
     * The route key punchCardList opens ClockinActivity with circleId and taskId.
     */
    public static class PunchCardList {
        Context context;
        Intent it;

        public PunchCardList(Context context) {
            this.context = context;
            it = new Intent(context, ClockinActivity.class);
        }


        public void go() {
            context.startActivity(it);
        }

        public void data(String key,Object value) {
            it.putExtra(key,value.toString());
        }

        public void goForResult(int code) {
            ((Activity) context).startActivityForResult(it, code);
        }

        public  PunchCardList circleId(Object value){
            if(value==null){return this;}
            it.putExtra("circleId",value.toString());
            return this;
        }
        public  PunchCardList taskId(Object value){
            if(value==null){return this;}
            it.putExtra("taskId",value.toString());
            return this;
        }

    }


    /**
     * Opens AtFansActivity with user_id.
     */
    public static class AtFans {
        Context context;
        Intent it;

        public AtFans(Context context) {
            this.context = context;
            it = new Intent(context, AtFansActivity.class);
        }


        public void go() {
            context.startActivity(it);
        }

        public void data(String key,Object value) {
            it.putExtra(key,value.toString());
        }

        public void goForResult(int code) {
            ((Activity) context).startActivityForResult(it, code);
        }

        public  AtFans user_id(Object value){
            if(value==null){return this;}
            it.putExtra("user_id",value.toString());
            return this;
        }

    }


    /**
     * Opens openimui.group.GroupListActivity, the class reached by the grouplistActivity key.
     */
    public static class GrouplistActivity {
        Context context;
        Intent it;

        public GrouplistActivity(Context context) {
            this.context = context;
            // Written fully qualified because the simple name GroupListActivity is imported from
            // chat.activity.group and would name a different screen.
            it = new Intent(context, net.duohuo.magappx.openimui.group.GroupListActivity.class);
        }


        public void go() {
            context.startActivity(it);
        }

        public void data(String key,Object value) {
            it.putExtra(key,value.toString());
        }

        public void goForResult(int code) {
            ((Activity) context).startActivityForResult(it, code);
        }


    }


    /**
     * Opens ThreadSortActivity with fid, circleId, jumpTo and predata, all spelled as in
     * ThreadPost.
     */
    public static class ThreadSort {
        Context context;
        Intent it;

        public ThreadSort(Context context) {
            this.context = context;
            it = new Intent(context, ThreadSortActivity.class);
        }


        public void go() {
            context.startActivity(it);
        }

        public void data(String key,Object value) {
            it.putExtra(key,value.toString());
        }

        public void goForResult(int code) {
            ((Activity) context).startActivityForResult(it, code);
        }

        public  ThreadSort fid(Object value){
            if(value==null){return this;}
            it.putExtra("fid",value.toString());
            return this;
        }
        public  ThreadSort circleId(Object value){
            if(value==null){return this;}
            it.putExtra("circleId",value.toString());
            return this;
        }
        public  ThreadSort jumpTo(Object value){
            if(value==null){return this;}
            it.putExtra("jumpTo",value.toString());
            return this;
        }
        public  ThreadSort predata(Object value){
            if(value==null){return this;}
            it.putExtra("predata",value.toString());
            return this;
        }

    }


    /**
     * The route key topicrecommendlist opens RecommendTopicListActivity with circleId.
     */
    public static class Topicrecommendlist {
        Context context;
        Intent it;

        public Topicrecommendlist(Context context) {
            this.context = context;
            it = new Intent(context, RecommendTopicListActivity.class);
        }


        public void go() {
            context.startActivity(it);
        }

        public void data(String key,Object value) {
            it.putExtra(key,value.toString());
        }

        public void goForResult(int code) {
            ((Activity) context).startActivityForResult(it, code);
        }

        public  Topicrecommendlist circleId(Object value){
            if(value==null){return this;}
            it.putExtra("circleId",value.toString());
            return this;
        }

    }


    /**
     * Opens circle.circle.RecommendActivity, with no named extras.
     */
    public static class Recommend {
        Context context;
        Intent it;

        public Recommend(Context context) {
            this.context = context;
            it = new Intent(context, RecommendActivity.class);
        }


        public void go() {
            context.startActivity(it);
        }

        public void data(String key,Object value) {
            it.putExtra(key,value.toString());
        }

        public void goForResult(int code) {
            ((Activity) context).startActivityForResult(it, code);
        }


    }


    /**
     * The route key columnPurchased opens PurchasedColumnActivity.
     */
    public static class ColumnPurchased {
        Context context;
        Intent it;

        public ColumnPurchased(Context context) {
            this.context = context;
            it = new Intent(context, PurchasedColumnActivity.class);
        }


        public void go() {
            context.startActivity(it);
        }

        public void data(String key,Object value) {
            it.putExtra(key,value.toString());
        }

        public void goForResult(int code) {
            ((Activity) context).startActivityForResult(it, code);
        }


    }


    /**
     * Opens CardlistActivity; Cardwallet and CardRecord reach the other two card classes.
     */
    public static class Cardlist {
        Context context;
        Intent it;

        public Cardlist(Context context) {
            this.context = context;
            it = new Intent(context, CardlistActivity.class);
        }


        public void go() {
            context.startActivity(it);
        }

        public void data(String key,Object value) {
            it.putExtra(key,value.toString());
        }

        public void goForResult(int code) {
            ((Activity) context).startActivityForResult(it, code);
        }


    }


    /**
     * Opens MeetLikeActivity with tabType; tabType(1) stores "1".
     */
    public static class MeetLike {
        Context context;
        Intent it;

        public MeetLike(Context context) {
            this.context = context;
            it = new Intent(context, MeetLikeActivity.class);
        }


        public void go() {
            context.startActivity(it);
        }

        public void data(String key,Object value) {
            it.putExtra(key,value.toString());
        }

        public void goForResult(int code) {
            ((Activity) context).startActivityForResult(it, code);
        }

        public  MeetLike tabType(Object value){
            if(value==null){return this;}
            it.putExtra("tabType",value.toString());
            return this;
        }

    }


    /**
     * An exact, case-sensitive lookup in urls that returns null for an unknown key, including
     * null. It returns the raw Class, so callers build their own Intent, and none of the launcher
     * setters apply.
     */
    public static Class urlToActivity(String url){
           return urls.get(url);
    }

    /**
     * The same lookup against fragments. A key present only in urls, such as login, returns null
     * here even though urlToActivity finds it.
     */
    public static Class urlToFragment(String url){
           return fragments.get(url);
    }

}
