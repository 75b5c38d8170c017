/*
 * Builds the addresses and event keys that the rest of the app uses to reach its back-end
 * services, along with the identifying header string sent with requests. Most endpoints are string
 * fields grouped into nested classes by feature. Their values are the shared prefix basePre
 * followed by a path, or a domain read from SiteConfig through Ioc, or a full literal address. Two
 * static helpers sit at the top level: one turns relative paths into full URLs, and one assembles
 * a pipe-separated user-agent from build resources, device data and hashes. A last nested class,
 * Event, holds plain string keys rather than URLs.
 */
package net.duohuo.magappx;

import android.os.Build;
import android.text.TextUtils;

import com.ta.utdid2.device.UTDevice;

import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.util.StrUtil;
import net.duohuo.magapp.R;

/**
 * Initializing this outer class runs the METT initializer, so Ioc must already be able to supply
 * SiteConfig before any member that forces initialization is touched, and that includes fixUrl and
 * getUserAgent. Reading a compile-time constant such as basePre from another class does not
 * initialize API, because javac copies the value into the caller. If the SiteConfig lookup throws
 * during initialization, Java reports ExceptionInInitializerError, and later uses of the class
 * fail with NoClassDefFoundError.
 */
public class API {

    public static final String basePre="http://app.example/";

    /**
     * Read once, when API is initialized, and not final, so later changes to SiteConfig are not
     * reflected unless someone assigns the field again. MemberMakeFriends reads the same
     * make_friends_domain value separately, each time that class is initialized.
     */
    public static String METT= Ioc.get(SiteConfig.class).make_friends_domain;

    /**
     * Turns a possibly relative address into one the HTTP layer can use. Null and empty input both
     * return an empty string instead of null, so callers can concatenate or compare the result
     * without a null check.
     */
    public static String fixUrl(String url) {
        // TextUtils.isEmpty treats null and "" alike, so this one test covers both cases before
        // startsWith is called, which would throw on null.
        if(TextUtils.isEmpty(url)) {
            return "";
        }
        // Only a leading slash counts as relative. The input is appended to basePre unchanged,
        // with no trimming or normalizing of slashes.
        if(url.startsWith("/")) {
            return basePre + url;
        }
        // Anything else is returned as given, for example a full https address or a path without a
        // leading slash. Such a path stays relative because it is not prefixed.
        return url;
    }

    /**
     * Builds the identifying string from fixed text, build resources, Android Build fields, a
     * device identifier and two derived hashes, then joins the parts with the pipe character. The
     * name argument is optional and only decides whether an eighth field is added. Each call reads
     * the resources and the device identifier again; nothing is cached here.
     */
    public static String getUserAgent(String name) {
        int len = TextUtils.isEmpty(name) || name.equals("null") ? 7 : 8;
        String[] s = new String[len];
        s[0] = "MAGAPPX";
        // The build_version resource followed by a fixed suffix. For a resource value of "5", this
        // field reads "5-1.0.8-14".
        s[1] = Ioc.getApplicationContext().getString(R.string.build_version) + "-1.0.8-14";
        // Platform release, brand and model from android.os.Build, separated by spaces. Spaces
        // inside this field do not clash with the pipe separator, but a pipe inside a brand or
        // model string would shift the fields as the receiver sees them.
        s[2] = "Android " + android.os.Build.VERSION.RELEASE + " " + android.os.Build.BRAND + " " + android.os.Build.MODEL;
        // The app_code resource also appears as the first input to both hashes below, and the Chat
        // endpoints use it as their host prefix. Changing it affects all three.
        s[3] = Ioc.getApplicationContext().getString(R.string.app_code);
        // Device identifier from UTDevice.getUtdid, given the application context. It is both sent
        // as its own field and mixed into both hashes, so the receiver can recompute them from
        // fields 3 and 4.
        s[4] = UTDevice.getUtdid(Ioc.getApplicationContext());
        // First hash input: the app code, then the literal "magapp", then the device identifier,
        // then the app_sign_secret string resource, concatenated with no separators. The result is
        // what StrUtil.md5 returns for that text.
        s[5] = StrUtil.md5(s[3] + "magapp" + s[4] +
                Ioc.getApplicationContext().getString(R.string.app_sign_secret));
        // Second hash: the same first three inputs as the line above, but the fixed literal on
        // this line replaces the resource string as the last part. Both hashes change whenever the
        // app code or device identifier changes.
        s[6] = StrUtil.md5(s[3] + "magapp" + s[4] + "SIGN_SALT_PLACEHOLDER");
        if (!TextUtils.isEmpty(name) && !name.equals("null")) {
            s[7] = name;
        }
        // StrUtil.join gets the whole array, so its length, 7 or 8, decides how many fields the
        // header carries.
        return StrUtil.join(s, "|");
    }

    //付费专栏
    public static class SpecialColumn {
        /**
         * Every field here except recharge is built from pay_column_domain in SiteConfig rather
         * than from basePre. None of them is final, so they are computed when SpecialColumn is
         * first initialized, and Ioc must be ready by then. They can also be reassigned at
         * runtime.
         */
        public static String getColumnInfo = Ioc.get(SiteConfig.class).pay_column_domain + "api/column/v1/getColumnInfo";
        public static String pageContent = Ioc.get(SiteConfig.class).pay_column_domain + "api/content/v1/pageContent";
        public static String buyColumn = Ioc.get(SiteConfig.class).pay_column_domain + "api/column/v1/buyColumn";
        public static String buyContent = Ioc.get(SiteConfig.class).pay_column_domain + "api/content/v1/buyContent";
        /**
         * The one member of this group that goes to the main host through basePre instead of the
         * paid-column domain. Moving the paid-column domain does not move this recharge address.
         */
        public static String recharge = basePre + "mag/user/v1/virtualCurrency/budgetRecharge";
        public static String pageBuyColumn = Ioc.get(SiteConfig.class).pay_column_domain + "api/column/v1/pageBuyColumn";
        public static String pageBuyContent = Ioc.get(SiteConfig.class).pay_column_domain + "api/content/v1/pageBuyContent";
        public static String contentView = Ioc.get(SiteConfig.class).pay_column_domain + "api/content/v1/contentView";
        public static String replyList = Ioc.get(SiteConfig.class).pay_column_domain + "api/v1/comment/replyList";
        public static String commentList = Ioc.get(SiteConfig.class).pay_column_domain + "api/v1/comment/commentList";
        public static String applaud = Ioc.get(SiteConfig.class).pay_column_domain + "api/v1/applaud/applaud";
        public static String cancelApplaud = Ioc.get(SiteConfig.class).pay_column_domain + "api/v1/applaud/cancelApplaud";
        public static String commentReply = Ioc.get(SiteConfig.class).pay_column_domain + "api/v1/comment/commentReply";
        public static String commentDelete = Ioc.get(SiteConfig.class).pay_column_domain + "api/v1/comment/commentDelete";
        /**
         * Unlike the api/.../v1/... paths above it, this path has no version segment.
         */
        public static String redeemUrl = Ioc.get(SiteConfig.class).pay_column_domain + "api/redeem/redeemUrl";
    }

    /**
     * Every field here is a static final compile-time constant under the shared
     * mag/circle/v1/PunchCard/ path, so callers inline them when compiled.
     */
    public static class Clock {
        /**
         * Under the same root path, the list, rank, content, comment and applaud endpoints below
         * differ only in their last segment.
         */
        public static final String getTaskLists=basePre + "mag/circle/v1/PunchCard/getTaskList";//任务列表
        public static final String punchCard=basePre + "mag/circle/v1/PunchCard/addPunchCardRecord";//打卡
        public static final String habitRank=basePre + "mag/circle/v1/PunchCard/habitAllRank";//总排行
        public static final String taskRank=basePre + "mag/circle/v1/PunchCard/taskRank";
        public static final String clockRing=basePre + "mag/circle/v1/PunchCard/circleInfo";
        public static final String clockIncontentList=basePre + "mag/circle/v1/PunchCard/contentView";//话题列表
        public static final String clockIncontentNew=basePre + "mag/circle/v1/PunchCard/contentNew";//最新话题
        public static final String clockIncontentHot=basePre + "mag/circle/v1/PunchCard/contentHot";//热门话题
        public static final String contentDel=basePre + "mag/circle/v1/PunchCard/contentDel";//话题删除
        public static final String clockInshowComment=basePre + "mag/circle/v1/PunchCard/showComment";//评论列表
        public static final String contentAdd=basePre + "mag/circle/v1/PunchCard/contentAdd";//上传图片或者文字
        public static final String clockInAddComment=basePre + "mag/circle/v1/PunchCard/contentAddComment";//发表评论
        public static final String clockInAddApplaud=basePre + "mag/circle/v1/PunchCard/contentAddApplaud";//添加点赞
        public static final String clockInCancelApplaud=basePre + "mag/circle/v1/PunchCard/contentCancelApplaud";//取消点赞
        public static final String clockInapplaudComment=basePre + "mag/circle/v1/PunchCard/applaudComment";//添加评论点赞
        public static final String clockIncancelapplaudComment=basePre + "mag/circle/v1/PunchCard/cancelApplaudComment";//取消点赞
        /**
         * Per its existing comment, one endpoint handles both comment levels. Nothing in the
         * address tells the levels apart, so the request parameters must.
         */
        public static final String clockIncommentDel=basePre + "mag/circle/v1/PunchCard/commentDelete";//删除一级和二级评论



    }
    /**
     * Holds a single non-final address. Because it is not a constant, callers read it at runtime
     * when Download is first used.
     */
    public static class Download{
        public static String delAttachment =basePre +  "mag/circle/v1/forum/delAttachment";//OA删除附件
    }
    /**
     * All members are non-final statics built from basePre. They are evaluated when Business is
     * first used and are not inlined into callers.
     */
    public static class Business {

        public static String merchantCircleHome =basePre + "mag/user/v1/Merchant/businessCircleHome";//商家圈子首页
        /**
         * This entry points into the circle module's fans page, while the others in this class are
         * under the user module's Merchant path.
         */
        public static String businessFans =basePre + "mag/circle/v1/circle/fansPage";
        public static String businessPhoto =basePre + "mag/user/v1/Merchant/businessPhotoAlbum";//商家相册
        public static String businessCircle =basePre + "mag/user/v1/Merchant/businessCircleList";//商家圈子列表
        public static String businessAllCoupon =basePre + "mag/user/v1/Merchant/couponList";//优惠券
        public static String businessAllBusiness =basePre + "mag/user/v1/Merchant/businessList";//商家列表
        public static String businessHomePage =basePre + "mag/user/v1/Merchant/businessHome";//商家首页
        public static String addManager =basePre + "mag/user/v1/Merchant/addManager";//添加管理员
        public static String businessStore =basePre + "mag/user/v1/Merchant/businessShopsAddress";//门店
        public static String getAllClassification =basePre + "mag/user/v1/Merchant/getAllClassification";//获取全部分类
        public static String delBusinessFans =basePre + "mag/user/v1/Merchant/delCircleFans";//取消关注
        public static String delManager =basePre + "mag/user/v1/Merchant/delManager";//删除管理员
    }
    /**
     * Full https addresses on an outside host. They do not depend on basePre or SiteConfig, so
     * changing the app's own host leaves them untouched.
     */
    public static class YouZan {
        public static String loginYouZan = "https://uic.youzan.com/sso/open/login";

        public static String initToken = "https://uic.youzan.com/sso/open/initToken";

        public static String loginOutYouZan = "https://uic.youzan.com/sso/open/logout";
    }

    /**
     * 我是首页类请求的分割线
     */
    public static class Common {

        /**
         * The v2 config and pages endpoints sit under mag/index/v2, while checkForUpdate and
         * defaultWebUrl stay on v1 under the same module.
         */
        public static final String config = basePre + "mag/index/v2/index/config";//版本信息

        public static final String page = basePre + "mag/index/v2/index/pages";//页面

        /**
         * The oss_* and qiniu_* entries form two parallel families, one per upload backend, for
         * the token, picture, video and audio steps. A caller picks a family and should keep using
         * the matching token and save endpoints together.
         */
        public static final String oss_token = basePre+"core/attachment/Attachment/getOssStsInfo";//oss获取STS_TOKEN

        public static final String oss_save = basePre + "core/attachment/attachment/uploadOssPicNew";//oss保存图片
        public static final String ad = basePre + "/mag/operative/v1/ad/listNotEndByPlace";//获取广告，主要是服务启动页

        public static final String tools = basePre + "mag/config/v1/Tools/toolsAllGet";//获取全部工具

        public static final String defaulttools = basePre + "mag/config/v1/Tools/toolsDefaultGetFour";//获取默认工具

        /**
         * The token fetch pairs with qiniu_save and the qiniu video and audio save entries below.
         * Per the existing comments, oss_token plays the same role for the oss entries.
         */
        public static final String qiniu_token = basePre + "core/attachment/attachment/getQiNiuToken";//获取七牛token

        public static final String qiniu_save = basePre + "core/attachment/attachment/uploadQiNiuPicNew";//保存图片

        public static final String oss_video_save = basePre + "core/attachment/Attachment/uploadOssVideoNew";//oss保存视频

        public static final String qiniu_video_save = basePre + "core/attachment/Attachment/uploadQiNiuVideoNew";//七牛保存视频
        public static final String oss_audio_save = basePre + "core/attachment/attachment/uploadOssAudioNew";//oss保存声音

        public static final String qiniu_audio_save = basePre + "core/attachment/attachment/uploadQiNiuAudioNew";//声音

        public static final String checkForUpdate = basePre + "mag/index/v1/index/checkForUpdate";//版本更新

        public static final String receiveRedPacket = basePre + "mag/operative/v1/redPacket/receiveRedPacket";//领取红包

        /**
         * This address lives under mag/cloud, apart from the user module that issues login tokens.
         */
        public static final String token = basePre + "mag/cloud/cloud/getUnionToken";//重新获取通信token

        public static final String defaultWebUrl = basePre + "mag/index/v1/index/defaultWap";//获取网站默认地址

        public static final String report = basePre + "mag/user/v1/User/userReport";//用户举报

        public static final String getIndexWeather = basePre + "mag/index/v1/Index/getIndexWeather";//获取头部天气数据

        public static final String getCodeWord = basePre + "mag/operative/v1/CodeWord/getCodeWord";//生成二维码中文口令

        public static final String discernCodeWord = basePre + "mag/operative/v1/CodeWord/discernCodeWord";//口令识别

        public static final String successCallBack = basePre + "mag/user/v1/share/successCallBack";//分享回调

        public static final String giftAllAvailableList = basePre + "mag/operative/v1/Gift/giftAllAvailableList";//获取礼物列表

        public static final String userGivingGift = basePre + "mag/operative/v1/Gift/userGivingGift";//送出礼物

        /**
         * The phone code, order creation, wallet payment, success check and phone validation
         * entries all live under core/pay/pay. checkOrderPaySuccess here differs from the
         * red-packet checks further down, which live in the operative and circle modules.
         */
        public static final String getPhoneCode = basePre + "core/pay/pay/getPhoneCode";//获取钱包手机验证码

        public static final String orderCreate = basePre + "core/pay/pay/payOrder";//下订单接口

        public static final String orderPay = basePre + "core/pay/pay/walletPay";//接口支付

        public static final String checkOrderPaySuccess = basePre + "core/pay/pay/checkOrderPaySuccess";//验证订单是否支付成功

        public static final String getUserAsset = basePre + "mag/user/v1/userAsset/getUserAsset";//获取账户余额

        public static final String validatePhone = basePre + "core/pay/pay/validatePhoneCode";//验证手机号是否正确

        /**
         * The red-packet list sits under v1 while sending goes through v2 of the same module, so
         * the two are versioned apart.
         */
        public static final String redPacketPage = basePre + "mag/operative/v1/redPacket/redpacket"; //红包列表

        public static final String readPackSend = basePre + "mag/operative/v2/redPacket/sendRedPacket"; //发送红包
        /**
         * From here to checkPay the fields are non-final, so they are read at runtime and can be
         * reassigned. The final fields around them are inlined at compile time.
         */
        public static String showForumRedPacket = basePre + "mag/circle/v1/redPacketShare/sendRedPacket";//帖子发送红包
        public static String openRedPacket = basePre + "mag/circle/v1/redPacketShare/receiveRedPacket"; //点击打开红包
        public static String checkPaySuccess = basePre + "mag/operative/v2/RedPacket/checkPaySuccess";//微信二维码红包支付验证
        public static String shareCallBack =basePre + "mag/circle/v1/show/showShareCallback";//圈子分享
        /**
         * This checks payment for post red packets through the circle module. checkPaySuccess two
         * lines up does the same job for QR red packets through the operative module.
         */
        public static String checkPay =  basePre + "mag/circle/v1/redPacketShare/checkPaySuccess";//帖子检查支付
        /**
         * The collect, check and cancel entries all sit under mag/user/v1/User, so a favourite is
         * stored against the user rather than against the content module.
         */
        public static final String collect = basePre + "mag/user/v1/User/userCollectAdd";//收藏信息

        public static final String checkcollect = basePre + "mag/user/v1/User/isCollect";//收藏状态

        public static final String cancleCollect = basePre + "mag/user/v1/User/cancelCollect";//取消收藏

        /**
         * Same endpoint name as Info.list but on v1, while Info.list uses v3. The two are separate
         * addresses.
         */
        public static final String rolling = basePre + "mag/info/v1/info/infoListByCatId";//滚动列表接口

        public static final String wapManage = basePre + "/mag/circle/v1/adminCircle/wapManage";

    }

    public static class Info {

        /**
         * The v3 listing of the infoListByCatId endpoint. Common.rolling keeps calling the v1
         * variant.
         */
        public static final String list = basePre + "mag/info/v3/info/infoListByCatId";//获取信息列表接口

        public static final String catInfo = basePre + "mag/info/v1/info/catInfo";//获取分类信息

        /**
         * Same operative ad endpoint that the ad field in Common targets, so the slideshow and the
         * launch ad are told apart by request parameters, not by address.
         */
        public static final String PicSlidePlace = basePre + "mag/operative/v1/ad/listNotEndByPlace";//幻灯片广告

        public static final String catNearActivityPage = basePre + "mag/user/v1/User/catNearActivityPage";//发帖附近

        /**
         * Per the existing comment, the response carries a style code, and callers branch on it to
         * decide how to open the item.
         */
        public static final String getInfoStyleType = basePre + "mag/info/v2/info/getInfoStyleType";//获取信息类型style，1正常 2外链

        /**
         * The channel config and channel list below live under mag/info/v1/channel, separate from
         * the info/v1/info entries.
         */
        public static final String channelConfigById = basePre + "mag/info/v1/channel/channelConfigById";//获取频道信息

        public static final String channelInfoList = basePre + "mag/info/v1/channel/infoListByCatId";//获取频道信息列表

        public static final String subjectInfoList = basePre + "mag/info/v1/Info/infoSubject";//获取专题信息

    }


    /**
     * Declared as an inner class without static, yet it can still hold these fields because each
     * is a compile-time constant. Code reads them as API.Find.name without needing an API
     * instance.
     */
    public class Find {

        public static final String find_act_all_list = basePre + "mag/activity/v1/activity/activityListAll";//获取活动

        public static final String find_act_list = basePre + "mag/activity/v1/activity/activityList";//获取活动

        /**
         * Unlike the two activity lists above, this entry belongs to the find module.
         */
        public static final String find_index = basePre + "mag/find/v1/find/cityLifeList";//获取发现首页信息

    }


    /**
     * Mixes two kinds of address: chat-server endpoints whose host comes from the app_code
     * resource, and main-host endpoints under basePre.
     */
    public static class Chat {

        public static final String sendMsg = "http://" + Ioc.getApplicationContext().getString(R.string.app_code) + ".chat.example/msg/sendMsg";

        public static final String unReadMsg = "http://" + Ioc.getApplicationContext().getString(R.string.app_code) + ".chat.example/msg/unReadMsg";

        public static final String groupMsgCount = "http://" + Ioc.getApplicationContext().getString(R.string.app_code) + ".chat.example/msg/groupMsgCount";

        public static final String groupMsg = "http://" + Ioc.getApplicationContext().getString(R.string.app_code) + ".chat.example/msg/groupMsg";

        public static final String msgHistory = "http://" + Ioc.getApplicationContext().getString(R.string.app_code) + ".chat.example/msg/msgHistory";

        /**
         * From here on, the members use basePre and are compile-time constants unless declared
         * without final.
         */
        public static final String assistant = basePre + "mag/operative/v1/assistant/pullAssistantMsg";//小助手未读消息

        public static final String oldassistant = basePre + "mag/operative/v1/assistant/pullOldAssistantMsg";//小助手最近消息记录

        public static final String fansList = basePre + "mag/user/v1/UserNotify/myFansList";//粉丝列表

        public static final String followList = basePre + "mag/user/v1/UserNotify/MyFollowsList";//关注列表

        public static final String visitor = basePre + "mag/user/v1/User/listUserVisitor";//最近来访

        public static final String letterMessage = basePre + "mag/user/v1/UserNotify/userMessageList";//私信列表

        public static final String letterDelete = basePre + "mag/user/v1/UserNotify/userMessageDelUser";//删除私信

        public static final String sendMessage = basePre + "mag/user/v1/UserNotify/userMessageSendMsg";//发送私信

        public static final String serviceChat = basePre + "mag/user/v1/UserNotify/cmsServiceChat";//客服会话

        public static final String serviceChatPage = basePre + "mag/user/v1/UserNotify/cmsServiceChatPage";//客服会话列表
        /**
         * The message index and notify list use v3 of UserNotify, while remindList below stays on
         * v1.
         */
        public static final String messageIndex = basePre + "mag/user/v3/UserNotify/userNotifyIndex";//消息通知首页
        public static final String notifyList = basePre + "mag/user/v3/UserNotify/notifyList";//消息通知
        public static final String remindList = basePre + "mag/user/v1/UserNotify/remindList";//消息通知列表
        /**
         * Non-final, like deleteAllNotify, so both are evaluated at runtime instead of being
         * inlined.
         */
        public static String deleteNotify =basePre + "mag/user/v1/userNotify/delUserNotify";//消息通知删除
        public static String deleteAllNotify =basePre + "mag/user/v1/userNotify/delAllUserNotify";//消息通知清空
        public static final String nearByList = basePre + "mag/user/v1/UserNotify/userNearbyList";//附近的人列表
        public static final String nearByDynamic = basePre + "mag/user/v1/User/userNearActivityPage";//附近动态
        public static final String loadUsers = basePre + "mag/user/v1/User/LoadUsers";//批量加载用户信息
        public static String getUserAliImConversationList = basePre + "mag/user/v1/userNotify/getUserAliImConversationList";//阿里会话列表

        /**
         * Another v3 UserNotify entry; unlike the final v3 fields above, it is non-final.
         */
        public static String historyNotifyList = basePre + "mag/user/v3/userNotify/oldNotifyList";//历史消息通知列表

        public static final String myFriend = basePre + "mag/user/v1/UserRelation/listMyFriend";//好友列表

        public static final String listFriend = basePre + "mag/user/v1/UserRelation/listFriendApply";//信息中心--新朋友列表

        public static final String userMsgList = basePre + "mag/user/v1/UserNotify/userMessageGroupList";//信息中心--消息列表

        /**
         * applyChatGroup uses the unversioned ChatGroups path, while checkUserApply uses v2 of the
         * same controller.
         */
        public static String applyChatGroup =basePre + "mag/easemob/ChatGroups/userApply";//申请加入群组

        public static String checkUserApply = basePre + "mag/easemob/v2/ChatGroups/checkUserApply";//检查入群申请

        public static String createGroup = basePre + "mag/easemob/ChatGroups/createChatGroup";//创建群

        public static final String exitLocation = basePre + "mag/user/v1/UserNotify/clearLocation";//清除位置
        //群组
        public static final String groupList = basePre+"mag/easemob/ChatGroups/listJoinedChatGroups";//群列表
        /**
         * The V2 list and the member page point at endpoints suffixed v2 inside the same
         * unversioned ChatGroups path, unlike getChatGroupInfo, which puts v2 in the path itself.
         */
        public static final String groupListV2 = basePre+"mag/easemob/ChatGroups/listJoinedChatGroupsv2";//群列表V2
        public static final String groupMembers = basePre+"mag/easemob/ChatGroups/pageChatGroupUserv2";//群成员
        public static String assistantDetailInfo = basePre+"mag/operative/v1/assistant/assistantDetail";//社区小助手详情
        public static final String groupDetail = basePre+"mag/easemob/ChatGroups/getChatGroupInfo";//群详情
        /**
         * Kept apart from groupDetail, which calls getChatGroupInfo on the unversioned path. Both
         * exist side by side.
         */
        public static String getChatGroupInfo = basePre+"mag/easemob/v2/ChatGroups/chatGroupInfo";//获取群信息v2
        public static final String groupContent = basePre+"mag/easemob/ChatGroups/getChatGroupAnnouncement";//群公告
        public static final String groupAvatar = basePre+"mag/easemob/ChatGroups/getChatGroupPic";//群头像
        public static final String groupBlackList = basePre+"mag/easemob/ChatGroups/listChatGroupBlocksUserv2";//群黑名单列表
        public static final String groupBlackAdd = basePre+"mag/easemob/ChatGroups/addBlocksUser";//群增加黑名单
        public static final String groupBlackRemove = basePre+"mag/easemob/ChatGroups/deleteBlocksUser";//群删除黑名单

        //社区会话
        public static String communityHistory = basePre+"mag/operative/v1/assistant/listHistoryAssistantMsg";//获取社区会话历史列表
        public static String customMenu = basePre+"mag/operative/v1/assistant/assistantMenu";//社区会话菜单
        public static String removeGroupsUser = basePre+"mag/easemob/ChatGroups/removeGroupsUser";//踢出群成员

        /**
         * The check, remove, dismiss and quit endpoints share one controller. Per their comments,
         * they differ in who acts: the user, the admin or a member.
         */
        public static String checkCreateGroup = basePre+"mag/easemob/ChatGroups/checkInfo";//检查是否可以创建群
        public static String removeChatGroup = basePre+"mag/easemob/ChatGroups/removeChatGroup";//用户自己删除该群
        public static String dismissGroups = basePre+"mag/easemob/ChatGroups/dismissGroups";//管理员解散群
        public static String quitGroups = basePre+"mag/easemob/ChatGroups/quitGroups";//群成员自己移除该群
        public static String editOrCreateChatGroup = basePre+"mag/easemob/ChatGroups/editOrCreateChatGroup";//修改群信息
        public static String noDisturb = basePre + "mag/easemob/chatGroups/noDisturb";//群和好友是否免打扰
        public static String noDisturbGroup = basePre + "mag/easemob/chatGroups/noDisturbGroup";//群是否显示免打扰
        /**
         * The pending-applicant count, the application list and the agree and reject actions
         * belong to the same group-review flow as updateGroupsAuditStatus and getGroupAudit.
         */
        public static final String getGroupsManagerInfo = basePre+"mag/easemob/ChatGroups/getGroupsManagerInfo";//获取群成员数量-处理申请加群者数量
        public static final String pageApplyJoinMember = basePre+"mag/easemob/ChatGroups/pageApplyJoinMember";//获取群成员数量-待处理申请列表
        public static final String agreedApplyJoinMember = basePre+"mag/easemob/ChatGroups/agreedApplyJoinMember";//群主处理申请入群的人
        public static final String deleteApplyJoinMember = basePre+"mag/easemob/ChatGroups/deleteApplyJoinMember";//群主不同意申请入群的人
        public static final String updateGroupsAuditStatus = basePre+"mag/easemob/ChatGroups/updateGroupsAuditStatus";//群主修改各种审核开关状态
        /**
         * The block-list entries for users go to the user module, not to the ChatGroups controller
         * used for group block lists above.
         */
        public static final String blackAlls = basePre+"mag/user/v1/User/blacks";//黑名单列表
        public static final String blackDelete = basePre+"mag/user/v1/User/blackDelete";//删除黑名单
        public static final String blackAdd = basePre+"mag/user/v1/User/blackAdd";//增加黑名单
        public static String getGroupAudit = basePre+"mag/easemob/ChatGroups/getChatGroupAudit";//获取群审核开关状态
        public static final String removeGroupsManager = basePre+"mag/easemob/ChatGroups/removeGroupsManager";//取消群管理员
        public static final String addGroupsManager = basePre+"mag/easemob/ChatGroups/addGroupsManager";//设置管理员
        public static final String groupAnnouncementSend = basePre+"mag/easemob/ChatGroups/publicAnnouncement";//发布群公告
        public static final String syncChatInfor = basePre+"mag/easemob/ChatGroups/updateUserInfo";//同步用户信息
        /**
         * The user search, chat-room search and search index below sit in three different modules,
         * even though one feature groups them.
         */
        public static final String userSearch=basePre+"mag/user/v1/User/userSearch";//用户搜索
        public static String chatRoomList =basePre+"mag/easemob/ChatGroups/chatRoomSearch";//聊天室搜索
        public static final String searchIndex = basePre+"mag/user/v1/UserNotify/searchIndex";//搜索首页
        public static final String applyAgree = basePre+"mag/user/v1/UserRelation/applyAgree";//同意好友申请
        public static final String delFriendApply = basePre+"mag/user/v1/UserRelation/delFriendApply";//删除好友申请

    }



    /**
     * These friend endpoints go through basePre to mag/addon. MemberMakeFriends, further down,
     * targets make_friends_domain.
     */
    public static class MakeFriends {
        public static String makeFriendsIndex = basePre + "mag/addon/v1/friend/index";//首页
        public static String makeFriendsList = basePre + "mag/addon/v1/friend/getMatchingFriends";//匹配列表
        public static String makeFriendsHiUser = basePre + "mag/addon/v1/friend/getHiUser";//打招呼列表
        public static String makeFriendsPayHiPair = basePre + "mag/addon/v1/friend/payHiPair";//置顶招呼
        public static String makeFriendsSaveLike = basePre + "mag/addon/v1/friend/saveLike";//喜欢他

    }

    public static class XinYueGou {
        /**
         * On the main host through basePre. The next field is a full literal on another host and
         * ignores basePre.
         */
        public static String xygCircleHome = basePre + "mag/xyg/v1/xyg/xygCircleHome";//首页
        public static String xygNearByStore = "https://mall.example/application/mallApi/majia/nearByStore.php";//附近门店
    }

    /**
     * 贴吧板块相关的请求的分割线
     */
    public static class Forum {

        /**
         * The final constant and the non-final field threadAddColumnInfoV2 below point at similar
         * paths spelled differently. They are separate values, so editing one does not change the
         * other.
         */
        public static final String threadAddColumnInfo = basePre + "mag/circle/v1/forum/threadAddColumnInfoV2";//发布贴吧栏目信息

        public static String threadAddColumnInfoV2  = basePre+"/mag/circle/v1/Forum/threadAddColumnInfoV2";//发布贴吧栏目信息

        public static final String thread_post = basePre + "mag/circle/v1/Forum/threadAdd";//发布贴吧

        public static final String thread_post_v2 = basePre + "mag/circle/v1/forum/threadAddV2";//发布贴吧V2


        /**
         * The board classification and sort entries resolve the categories a thread is posted
         * into.
         */
        public static final String forumClassified = basePre + "mag/circle/v1/forum/forumClassified";//获取贴吧板块

        public static final String listSortByFid = basePre + "mag/circle/v1/Forum/listSortByFid";//获取贴吧栏目


        public static final String forumMember = basePre + "mag/circle/v1/forum/forumFansList";//获取贴吧成员列表


        /**
         * The general thread list. The two non-final fields below split the list into pinned and
         * regular items.
         */
        public static final String thread_list = basePre + "mag/circle/v2/forum/forumView";//获取贴吧list接口V2

        public static String threadTopList  = basePre+"mag/circle/v2/forum/forumViewTopList";//获取贴吧已置顶接口1-6

        public static String threadMultiple  = basePre+"mag/circle/v2/forum/forumViewV2";//获取贴吧不置顶接口7以后

        /**
         * Same getCircleCatConfig action as Show.circleConfig, but under v2 of the forum module,
         * while Show uses v1 of show.
         */
        public static String forumConfig  = basePre+"mag/circle/v2/forum/getCircleCatConfig";//获取贴吧配置

        public static final String thread_form_detail = basePre + "mag/circle/v1/forum/forumDetail";//贴吧详情
        public static final String replyAdd = basePre + "mag/circle/v1/Forum/replyAdd";//评论或者回帖
        public static final String contentAddApplaud = basePre + "mag/circle/v1/Forum/contentAddApplaud";//点赞
        public static final String contentCancelApplaud = basePre + "mag/circle/v1/Forum/contentCancelApplaud";//取消点赞

        /**
         * Lives under core/attachment like the upload entries in Common, though it is grouped with
         * Forum.
         */
        public static final String getUploadToken = basePre + "core/attachment/attachment/getUploadToken";//获取上传token
    }

    /**
     * 话题相关的请求的分割线
     */
    public static class Show {

        /**
         * Posts and topics inside circles, all on basePre under mag/circle. Versions are mixed,
         * and some path segments are capitalized while others are not.
         */
        public static final String showViewv2 = basePre + "mag/circle/v1/Show/showViewv2";//详情

        public static final String show_post = basePre + "mag/circle/v1/Show/contentAdd";//发布话题

        public static final String show_info = basePre + "mag/circle/v1/show/circleView";//圈子详情


        /**
         * Hot and newest content each exist in several versions, such as contentHot and
         * contentHot2 or contentNew and contentNewv3. Each points at its own server endpoint.
         */
        public static final String contentHot = basePre + "mag/circle/v1/show/contentHot";//热门


        public static final String contentHot2 = basePre + "mag/circle/v1/show/contentHotv2";//热门v2

        public static final String contentNew = basePre + "mag/circle/v1/show/contentNew";//最新


        public static final String contentNewv3 = basePre + "mag/circle/v1/show/contentNewv3";//最新v3


        public static final String contentPic = basePre + "mag/circle/v1/show/contentPic";//获取发布切换发话题 （日常，手气，踢踢...）

        public static final String circleAttention = basePre + "mag/circle/v1/show/circleAttention";//圈子关注

        public static final String cancelAttention = basePre + "mag/circle/v1/show/circleCancleAttention";//圈子取消关注

        public static final String circleInfo = basePre + "mag/circle/v1/show/circleInfo";//圈子详情相关信息

        public static final String circleInfo2 = basePre + "mag/circle/v2/show/circleInfoV2";//圈子详情相关信息V2

        /**
         * The v1 showView differs from showViewv2 at the top of this class; they are separate
         * endpoints.
         */
        public static final String contentView = basePre + "mag/circle/v1/show/showView";//话题详情

        /**
         * showMember below holds the same address as this field. The two are separate constants,
         * so changing one leaves the other as it was.
         */
        public static final String circleMember = basePre + "mag/circle/v1/show/circleUser";//圈子成员

        public static final String circleSearch = basePre + "mag/circle/v1/Show/topicSearch";//圈子搜索

        public static final String commentList = basePre + "mag/circle/v1/show/showComment";//评论列表

        /**
         * commentAdd above posts through v2 of the show module; this is the v2 comment listing.
         */
        public static final String commentListv2 = basePre + "mag/circle/v2/show/showCommentv2";//评论列表V2

        public static final String commentAdd = basePre + "mag/circle/v2/show/contentAddComment";//进行评论V2

        public static final String addApplaud = basePre + "mag/circle/v1/show/contentAddApplaud";//话题点赞

        public static final String cancelApplaud = basePre + "mag/circle/v1/show/contentCancelApplaud";//取消话题点赞

        /**
         * The applaud and cancel-applaud entries for content and for comments come in matching
         * pairs under the same controller.
         */
        public static final String applaudComment = basePre + "mag/circle/v1/show/applaudComment";//进行评论点赞

        public static final String cancelApplaudComment = basePre + "mag/circle/v1/show/cancelApplaudComment";//取消进行评论点赞

        public static final String contentTextAdd = basePre + "mag/circle/v1/Show/contentTextAdd";//发布文字

        public static final String contentTopicHot = basePre + "mag/circle/v1/show/contentTopicHot";//话题热门

        public static final String contentTopicNew = basePre + "mag/circle/v1/show/contentTopicNew";//话题最新接口

        public static final String contentTopicNewv2 = basePre + "mag/circle/v1/show/contentTopicNewv2";//话题最新接口2

        public static final String contentTopicApplaud = basePre + "mag/circle/v1/Show/contentTopicApplaud";//话题最赞

        /**
         * Same value as circleMember; per the comments, it serves the topic participant count,
         * while circleMember serves circle members.
         */
        public static final String showMember = basePre + "mag/circle/v1/show/circleUser";//话题参与人数


        public static final String topicInfo = basePre + "mag/circle/v1/show/topicInfo";//话题详情

        /**
         * V2 of topicInfo, spelled with a capital Show and a lowercase v2 suffix, unlike its
         * neighbours.
         */
        public static final String topicInfoV2 = basePre + "mag/circle/v1/Show/topicInfov2";//话题详情V2

        public static final String topicAll = basePre + "mag/circle/v1/show/topicPage";//话题全部
        public static final String allPraisePerson = basePre + "mag/circle/v1/show/applaudPage";//点赞人员
        public static final String recommendTopic = basePre + "mag/circle/v1/Show/topicRecommend";//推荐话题
        public static final String contentUser = basePre + "mag/circle/v1/show/contentUser";//用户发帖
        public static final String contentFriend = basePre + "mag/circle/v2/show/contentFriend";//好友动态
        /**
         * Per the existing comments, content and comment audit both take the codes 1 and 2 from
         * the caller.
         */
        public static final String auditContent = basePre + "mag/circle/v1/show/auditContent";//审核话题，1审核，2不审核
        public static final String auditComment = basePre + "mag/circle/v1/show/auditComment";//审核评论1审核，2不审核
        public static final String contentVideo = basePre + "mag/circle/v2/show/contentVideo";//视频页面
        /**
         * The non-final run from allTopic to showListVideo is evaluated at runtime, not inlined
         * into callers.
         */
        public static String allTopic =basePre + "mag/circle/v1/show/allTopic";//全部话题
        public static String allTopicSearch =basePre + "mag/circle/v1/show/allTopicSearch";//全部话题搜索
        public static String myTopic =basePre + "mag/circle/v1/show/myTopic";//我的话题
        public static String recommendTopicPage =basePre + "mag/circle/v1/show/topicRecommendPage";//推荐话题
        public static String commentDetail =basePre + "mag/circle/v2/show/showReplyList";//评论详情
        public static String showListVideo = basePre + "mag/circle/v2/show/listVideo";//视频列表

        public static final String showDel = basePre + "mag/circle/v1/Show/showDel";//话题删除


        public static final String deleteComment = basePre + "mag/circle/v1/Show/commentDelete";//评论删除
        public static String limitCommentHot = basePre + "mag/circle/v2/show/limitCommentHot";//限定评论热门或最新
        /**
         * Holds a different address from topicAll and showMember, even though its comment also
         * speaks of participant counts.
         */
        public static final String topicAnimateList = basePre + "mag/circle/v1/Show/pageTopicUserList";//参与人数接口

        /**
         * The v1 show-module counterpart of Forum.forumConfig. It is non-final, unlike most
         * neighbouring fields.
         */
        public static String circleConfig = basePre + "mag/circle/v1/show/getCircleCatConfig";

        public static String circleTypeClass = basePre + "mag/circle/v1/Show/getCircleClass";//圈子类型

    }

    public static class Circle {
        /**
         * Circle listing and search. searchCircle below holds the same address as circleNewList,
         * and callers reach both under separate names.
         */
        public static final String index = basePre + "mag/circle/v1/circle/CircleIndex";//圈子首页

        public static final String circleGroup = basePre + "mag/circle/v1/circle/circleGroup";//圈子分组列表

        public static final String circleNormalList = basePre + "mag/circle/v1/circle/circleList";//普通圈子列表

        public static final String circleNewList = basePre + "mag/circle/v1/circle/circleNewList";//圈子最新列表

        public static final String searchCircleInfo = basePre + "mag/circle/v1/Circle/seekCircle";//搜索圈子

        /**
         * Same address as circleNewList two fields above.
         */
        public static final String searchCircle = basePre + "mag/circle/v1/circle/circleNewList";//找圈

        public static final String circleRecommend = basePre + "mag/circle/v1/circle/circleRecommend";//圈子推荐

        public static final String circleClassifyList = basePre + "mag/circle/v1/circle/circleClassifyList";//圈子分类

        public static final String circleHotList = basePre + "mag/circle/v1/circle/circleHotList";//圈子热门

        public static final String newCardActivityPage = basePre + "mag/circle/v1/circle/newCardActivityPage";

        public static final String toTopMyCircle = basePre + "mag/circle/v1/circle/toTopMyCircle";//圈子置顶

        /**
         * localCircle and contentNew call v2 show endpoints, even though they are grouped under
         * Circle.
         */
        public static final String localCircle = basePre + "mag/circle/v2/show/localCircle";//同城圈子列表
        public static final String contentNew = basePre + "mag/circle/v2/show/contentNew";//最新
        /**
         * A full literal on another host, so changing basePre does not affect it. Show.contentUser
         * names the same path on basePre.
         */
        public static final String contentUser = "http://legacy.example/mag/circle/v1/show/contentUser";//用户发帖
        /**
         * The upload and voice entries go to core/attachment/attachment, next to the upload
         * endpoints in Common.
         */
        public static final String uploadPicNew = basePre+"core/attachment/attachment/uploadPicNew";//上传图片
        public static final String pageAllContent = basePre+"mag/circle/v1/circle/pageAllContent";//圈子主页最新
        public static final String uploadVoice = basePre+"core/attachment/attachment/uploadVoice";//录音

        /**
         * Non-final, so it is read at runtime, unlike the final constants in this class.
         */
        public static String allCircle =  basePre+"mag/circle/v1/circle/allCircleList";//全部圈子
        public static final String circleTree = basePre + "mag/circle/v1/Circle/circleTree";//主题列表

        public static final String attentionForTopic = basePre + "mag/circle/v1/show/attentionForTopic";//关注话题
        public static final String cancelAttentionForTopic = basePre + "mag/circle/v1/show/cancelAttentionForTopic";//取消关注话题
        /**
         * Public place-search addresses on the maps.googleapis.com host, for nearby search and
         * text search. They are independent of basePre, and any key or query parameters must be
         * added by the caller.
         */
        public static final String searchForGoogle = "https://maps.googleapis.com/maps/api/place/nearbysearch/json";
        public static final String searchPositionForGoogle = "https://maps.googleapis.com/maps/api/place/textsearch/json";//用户授权地理位置搜索

    }

    /**
     * Account, login, profile, card and sub-account endpoints on basePre. Several of them end in
     * an open query parameter that the caller completes.
     */
    public static class User {

        /**
         * Login, register and password change come first. The phone-code entries that follow are a
         * separate send and verify step for registration.
         */
        public static final String login = basePre + "mag/user/v1/user/login";//登录

        public static final String register = basePre + "mag/user/v1/user/register";//注册

        public static final String about = basePre + "mag/user/v1/user/about";//关于我们

        public static final String changePassword = basePre + "mag/user/v1/user/changePassword";//修改密码

        public static final String registerPhoneCode = basePre + "mag/user/v1/user/registerPhoneCode";//注册，发送验证码

        public static final String registerPhoneCodeValidate = basePre + "mag/user/v1/user/registerPhoneCodeValidate";//注册验证码的验证

        public static final String checkChat = basePre + "mag/user/v1/User/checkChat";//获取聊天授权

        public static final String myCenter = basePre + "mag/user/v1/user/myCenter";//个人中心首页数据


        public static final String userDetailInfo = basePre + "mag/user/v1/user/myInfo";//个人中心的用户信息

        public static final String levelDetail = basePre + "mag/user/v1/user/level";//等级

        public static final String cooperation = basePre + "mag/user/v1/user/business";//商务合作

        public static final String agreement = basePre + "mag/user/v1/user/userAgreement";//用户注册协议

        public static final String userTagDetailsPage = basePre + "mag/user/v1/user/userTagDetailsPage";//标签详情

        public static final String bindPhone = basePre + "mag/user/v1/User/bindPhone";//绑定手机号
        public static final String newRegisterAndLastActive = basePre + "mag/user/v1/User/newRegisterAndLastActive";

        public static final String bindPhoneCode = basePre + "mag/user/v1/User/bindPhoneCode";//绑定验证码获取

        public static final String changePasswordPhoneCode = basePre + "mag/user/v1/User/changePswdPhoneCode";//修改密码验证码获取

        public static final String changeCurrentCert = basePre + "mag/user/v1/user/changeCurrentCert";//切换证件号

        public static final String getAllInfo = basePre + "mag/user/v1/User/getUserInfo";//获取用户所有信息

        public static String getUserInfoV2 = basePre + "mag/user/v2/user/getUserInfo";//获取用户信息V2

        /**
         * Ends in time=, so the caller appends a value to form the query. getpiccode uses the
         * captcha.html path, while piccode below uses captcha without the extension.
         */
        public static final String getpiccode = basePre + "captcha.html?time=";//获取图片验证码

        public static final String phone_login = basePre + "mag/user/v1/user/phoneLogin";//手机验证码登录接口

        public static final String phone_login_code = basePre + "mag/user/v1/user/phoneLoginCode";//手机验证码登录验证码获取接口

        /**
         * Also ends in time=. Passing it without a value still gives a well-formed address, just
         * with an empty parameter.
         */
        public static final String piccode = basePre + "captcha?time=";//获图片验证码

        /**
         * Checks the image code shown from getpiccode or piccode. The result handling is up to the
         * caller.
         */
        public static final String verifyPic = basePre + "mag/user/v1/User/verifyPicSecurityCode";//校验图片验证码

        public static final String changUserHead = basePre + "mag/user/v1/user/changUserHead";//修改头像

        public static final String userContentList = basePre + "mag/user/v1/user/userContentList";//我的问答

        public static final String fansAdd = basePre + "mag/user/v1/UserRelation/fansAdd";//关注

        public static final String fansRemove = basePre + "mag/user/v1/UserRelation/removeRelation";//取消关注


        /**
         * Ends in user_id=, so the caller must append the id directly. Adding another parameter
         * needs an & after the id.
         */
        public static final String score = basePre + "mag/user/v1/user/scoreview?user_id=";//积分

        /**
         * qqLogin, wxLogin and the bind entries below handle third-party sign-in. loginOut goes to
         * the User controller with a capital U.
         */
        public static final String qqLogin = basePre + "mag/user/v1/user/qqLogin";//qq登录

        public static final String loginOut = basePre + "mag/user/v1/User/logout";//退出登录

        public static final String wxLogin = basePre + "mag/user/v1/user/wxLogin";//微信登录

        public static final String updateUser = basePre + "mag/user/v1/user/updateUser";//修改个人信息

        //合作单位
        public static final String allCertAndClass = basePre + "mag/user/v1/User/getAllCertAndClass";//合作单位

        /**
         * Lists users within a class returned by allCertAndClass, per the existing comments.
         */
        public static final String userListByClass = basePre + "mag/user/v1/User/getUserListByClass";//合作单位用户列表

        public static final String changeUserBackPic = basePre + "mag/user/v1/User/changeHeadpic";//修改背景

        public static final String myCert = basePre + "mag/user/v1/User/myCert";//单位证书查询

        public static final String repairChatAndResToken = basePre + "mag/user/v1/User/repairChatAndResToken";//修复用户token

        public static final String userCollect = basePre + "mag/user/v1/User/userCollectList";//我的收藏列表

        public static final String userDynamic = basePre + "mag/user/v1/User/userActivityPage";//用户动态

        /**
         * Already carries ?type=1, so extra parameters must start with & rather than ?.
         */
        public static final String replyList = basePre + "mag/user/v1/User/userReplyList?type=1";//用户回复列表

        public static final String userProfileList = basePre + "mag/user/v1/User/userProfileList";//用户资料信息

        public static final String userProfileUpdate = basePre + "mag/user/v1/User/userProfileUpdate";//用户资料更新接口

        public static final String interestInPeopleList = basePre + "mag/user/v1/user/interestInPeopleList";//用户关注

        public static final String joinCircle = basePre + "mag/user/v1/user/userCircle";//加入的圈子

        public static final String joinTopic = basePre + "mag/user/v1/user/userShowTopic";//参与的话题


        /**
         * The only v2 userHomev2 entry. Other home and activity data use userActivityPage in v1
         * and v2.
         */
        public static final String myHome = basePre + "mag/user/v2/user/userHomev2";//个人home页和动态

        /**
         * fastLogin and fastLoginState both end in device=, and both sit under plugin/user instead
         * of mag/user.
         */
        public static final String fastLogin = basePre + "plugin/user/user/deviceLogin?device=";//一键登录

        public static final String fastLoginState = basePre + "plugin/user/user/checkDeviceStatus?device=";//一键登录状态


        /**
         * The jump and check steps of QQ Connect are two calls made in sequence.
         */
        public static final String loginByQQConnectJump = basePre + "mag/user/v1/user/loginByQQConnectJump";//QQ互联登录跳转

        public static final String loginByQQConnectCheck = basePre + "mag/user/v1/user/loginByQQConnectCheck";//QQ互联登录检查

        /**
         * The card entries below, through vipUsedCardPage, live under mag/user/v1/Card, with the
         * controller name in mixed case.
         */
        public static final String sendCard = basePre + "mag/user/v1/Card/cardGiveSend";//赠送卡券

        public static final String receiveCard = basePre + "mag/user/v1/Card/receiveCard";//领取卡券

        public static final String vipCardPage = basePre + "mag/user/v1/Card/vipCardPage";//会员卡

        public static final String couponPage = basePre + "mag/user/v1/Card/couponPage";//消费券

        public static final String merchantCardRecord = basePre + "mag/user/v1/Card/merchantCardList";//赠送卡券--用户的卡券列表（包括vip卡，消费卡）

        public static final String userCardList = basePre + "mag/user/v1/Card/getUserCardList";//送礼物--用户的卡券列表（包括vip卡，消费卡）

        public static final String cardView = basePre + "mag/user/v1/card/receiveCardView";//卡券详情

        public static final String couponUsedPage = basePre + "mag/user/v1/card/couponUsedPage";//已使用消费券

        public static final String bindWx = basePre + "mag/user/v1/user/bindWx";//绑定微信

        public static final String vipUsedCardPage = basePre + "mag/user/v1/card/vipUsedCardPage";//已使用vip

        public static final String bindQQ = basePre + "mag/user/v1/user/bindQQ";//绑定qq

        /**
         * Non-final, so it is evaluated at runtime; it has no comment of its own.
         */
        public static String userForumOrShowPage  = basePre+"mag/user/v2/user/userForumOrShowPage";

        public static final String userActivityPage = basePre + "mag/user/v2/User/userActivityPage";//用户最新动态

        public static final String userDigestActivity = basePre + "mag/user/v2/User/userDigestActivity";//用户精华动态

        /**
         * Sends a friend application. Chat.applyAgree and Chat.delFriendApply handle the receiving
         * side.
         */
        public static final String applyFriend = basePre + "mag/user/v1/UserRelation/applyFriend";//好友申请


        public static final String getVideoPage = basePre + "mag/user/v2/user/getVideoPage";//用户视频

        /**
         * The restriction code 0, 1 or 2 from the existing comment is sent by the caller. This
         * field only holds the address.
         */
        public static final String setApplyChat = basePre + "mag/user/v1/user/privacyChatSetting";//设置不能聊天(0是不限制,1是粉丝互关,2是全不能聊)

        /**
         * The get and update notification-setting entries are v2 endpoints in the UserNotify
         * controller.
         */
        public static final String notifySettingGet = basePre + "mag/user/v2/userNotify/notifySettingGet";//信息中心设置获取

        public static final String notifySettingUpdate = basePre + "mag/user/v2/userNotify/notifySettingUpdate";//信息中心设置更新

        public static final String userPhotoAlbumPage = basePre + "mag/user/v2/User/userPhotoAlbumPage";//相册

        /**
         * The pin and unpin entries for the home page are a matching pair under v2.
         */
        public static final String userTopRecord = basePre + "mag/user/v2/User/userTopRecord";//主页置顶动态

        public static final String cancelUserTopRecord = basePre + "mag/user/v2/User/cancelUserTopRecord";//取消主页置顶动态

        public static final String saveTagsByMyHome = basePre + "mag/user/v1/user/saveTagsByMyHome";//保存我的标签

        public static final String getTagsByMyHome = basePre + "mag/user/v1/user/getTagsByMyHome";//获取我的标签
        /**
         * From here to the end of User, the fields are non-final statics, so they are read at
         * runtime.
         */
        public static String privacy = basePre + "mag/user/v1/user/privacy";//隐私设置
        /**
         * The add, delete, list, pin and child-login entries form the sub-account feature.
         */
        public static String addChildrenAccount =  basePre+"mag/user/v1/User/addChildAccount";//添加子账号
        public static String delAccount = basePre +"mag/user/v1/User/delAccount";//删除子账号
        public static String listAccount =  basePre+"mag/user/v1/User/listAccount";//子账号列表
        public static String toTopAccount =  basePre+"mag/user/v1/User/toTopAccount";//置顶
        public static String childAccountLogin =  basePre+"mag/user/v1/User/childAccountLogin";//子账号登录
        /**
         * Ends in themecolor=, so the caller appends the colour value.
         */
        public static String aboutusergroup =  basePre+"mag/user/v1/user/aboutusergroup?themecolor=";//关于我们
        /**
         * Differs from Chat.blackAdd only in the case of the User segment. The two are separate
         * strings.
         */
        public static String addUserToBlack =  basePre+"mag/user/v1/user/blackAdd";

        public static String activityRoleSetting=basePre+"mag/user/v1/User/activityRoleSetting";//活动设置
        public static String getCountryCode=basePre+"mag/user/v1/CountryCode/getCountryCode";//获取国家代码

        /**
         * Sets whether the personal home page is visible. Per its comment, the setting toggles
         * between visible and hidden.
         */
        public static String setHomeVisible =  basePre+"mag/user/v1/user/homePageSetting";//设置个人主页可见/不可见
    }

    /**
     * Every member reads make_friends_domain from SiteConfig when MemberMakeFriends is first
     * initialized. Ioc must supply SiteConfig by then, or class initialization fails.
     */
    public static class MemberMakeFriends {
        public static String cardList = Ioc.get(SiteConfig.class).make_friends_domain + "api/meet/v1/cardList";//推荐卡片
        public static String queryConditions = Ioc.get(SiteConfig.class).make_friends_domain + "api/meet/v1/queryConditions";//匹配类型配置
        public static String makeFriendInfo = Ioc.get(SiteConfig.class).make_friends_domain + "api/meet/v1/makeFriendInfo";//获取个人信息，配置信息
        public static String saveMakeFriendInfo = Ioc.get(SiteConfig.class).make_friends_domain + "api/meet/v1/saveMakeFriendInfo";//保存个人信息
        public static String savePrivacySet = Ioc.get(SiteConfig.class).make_friends_domain + "api/meet/v1/savePrivacySet";//隐私设置
        public static String listLikeMe = Ioc.get(SiteConfig.class).make_friends_domain + "api/meet/v1/listLikeMe";//谁喜欢我
        public static String listMyLike = Ioc.get(SiteConfig.class).make_friends_domain + "api/meet/v1/listMyLike";//我喜欢
        public static String listMatching = Ioc.get(SiteConfig.class).make_friends_domain + "api/meet/v1/listMatching";//相互匹配的人
        public static String toEncounterOperation = Ioc.get(SiteConfig.class).make_friends_domain + "api/meet/v1/toEncounterOperation";//解锁过的直接进入聊天
        public static String cancelLike = Ioc.get(SiteConfig.class).make_friends_domain + "api/meet/v1/cancelLike";//取消喜欢此人
        public static String cancelMatching = Ioc.get(SiteConfig.class).make_friends_domain + "api/meet/v1/cancelMatching";//取消匹配
        /**
         * Final but still computed at runtime, because its initializer calls Ioc. It is not
         * inlined into callers the way the basePre constants are.
         */
        public static final String makeFriendsHomepage = Ioc.get(SiteConfig.class).make_friends_domain + "api/meet/v1/makeFriendsHomepage";//交友个人主页
        public static String makeFriendList = Ioc.get(SiteConfig.class).make_friends_domain + "api/meet/v1/makeFriendsList";//交友首页列表
        public static String makeFriendsStyleList = Ioc.get(SiteConfig.class).make_friends_domain + "api/meet/v1/makeFriendsStyleList";//交友样式列表
        public static String latelyOnline = Ioc.get(SiteConfig.class).make_friends_domain + "api/meet/v1/listLatelyOnline";//最近上线的人
        /**
         * The only member here under api/pay instead of api/meet.
         */
        public static String meetPay = Ioc.get(SiteConfig.class).make_friends_domain + "api/pay/v1/payForSee";//付费查看
        public static String remindUserPerfectInfo = Ioc.get(SiteConfig.class).make_friends_domain + "api/meet/v1/remindUserPerfectInfo";//提醒完善资料

    }

    /**
     * All members here are full literals with the host written out, so they do not follow changes
     * to basePre. They are non-final and can be reassigned at runtime.
     */
    public static class Video {
        public static String albumList ="http://app.example/mag/livevideo/v1/Video/albumList";//视频社区首页相册
        public static String columnList ="http://app.example/mag/livevideo/v1/Video/columnList";//视频社区首页栏目
        public static String albumDetail ="http://app.example/mag/livevideo/v1/Video/albumDetail";//相册详情
        public static String columnVideoList ="http://app.example/mag/livevideo/v1/Video/columnVideoList";//栏目视频列表
        public static String videoDetail ="http://app.example/mag/livevideo/v1/Video/videoDetail";//视频详情
        /**
         * videoDetail2 calls the v2 endpoint and sits next to the v1 videoDetail. Both are kept.
         */
        public static String videoDetail2 ="http://app.example/mag/livevideo/v2/Video/videoDetail";//视频详情
        public static String videoReplyList ="http://app.example/mag/livevideo/v1/Video/videoReplyList";
        public static String contentAddApplaud ="http://app.example/mag/livevideo/v1/Video/contentAddApplaud";//视频词条点赞
        public static String contentCancelApplaud ="http://app.example/mag/livevideo/v1/Video/contentCancelApplaud";//取消视频词条点赞
        public static String contentAddComment ="http://app.example/mag/livevideo/v1/Video/contentAddComment";//视频词条评论
        public static String applaudComment ="http://app.example/mag/livevideo/v1/Video/applaudComment";//评论点赞
        public static String cancelApplaudComment ="http://app.example/mag/livevideo/v1/Video/cancelApplaudComment";//取消评论点赞
        public static String changeAnother ="http://app.example/mag/livevideo/v1/Video/changeAnother";//换一批
        public static String deleteComment ="http://app.example/mag/livevideo/v1/Video/commentDelete";//删除评论
        public static String showCommentv2 ="http://app.example/mag/livevideo/v1/Video/showCommentv2";//视频评论详情
        public static String videoHome ="http://app.example/mag/livevideo/v1/Video/videoHome";//视频瀑布流
        public static String smallVideoList ="http://app.example/mag/livevideo/v1/Video/smallVideoList";//随机短视频列表
        /**
         * These two, unlike their neighbours, go to the circle module's v2 Show controller, though
         * they keep the same literal host.
         */
        public static String nearbySmallVideoList ="http://app.example/mag/circle/v2/Show/nearbySmallVideoList";//随机短视频列表-附近
        public static String friendSmallVideoList ="http://app.example/mag/circle/v2/Show/friendSmallVideoList";//随机短视频列表-好友
        /**
         * The download counter lives under mag/voice, as does voiceList below, rather than under
         * livevideo.
         */
        public static String videoDownloadCount ="http://app.example/mag/voice/v1/VoiceConfig/updateDownLoadCount";//增加下载量
        public static String videoSearch ="http://app.example/mag/livevideo/v1/Video/videoSearch";
        public static String voiceList= "http://app.example/mag/voice/v1/VoiceConfig/voiceList";
        public static String playNumCount = "http://app.example/mag/livevideo/v1/Video/playNumCount";
    }
    /**
     * Plain string keys, not URLs; code that sends and receives an event must use the same string.
     * All values in this class are distinct. Where a value differs from its field name, the value
     * decides what matches.
     */
    public static  class Event {

        public static final String loginSuccess = "loginSuccess";

        public static final String common_web_destory = "common_web_destory";

        public static final String index_page_change = "index_page_change";

        public static final String find_page_change = "find_page_change";

        public static final String show_post = "show_post";

        /**
         * Its value is sign_out, not signOut. loginOut further down is a separate key with its own
         * value.
         */
        public static final String signOut = "sign_out";  //退出登录的广播

        public static final String chat_msg_come = "chat_msg_come";

        public static final String chat_account_Conflict = "chat_account_Conflict";

        public static final String chat_login_sucess = "chat_login_sucess";

        public static final String refresh_msg_count = "refresh_msg_count";

        public static final String pic_captcha_success = "pic_captcha_success";

        public static final String threadPost = "threadPost";

        public static final String circle_look_pic = "circle_look_pic";

        public static final String setting_font = "setting_font";

        public static final String change_sign = "change_sign";

        public static final String change_pwd = "change_pwd";

        public static final String user_tools_change = "user_tools_change";

        public static final String clockInRemind = "clockInRemind";

        public static final String clockInSuccess = "clockInSuccess";

        public static final String clockInContentDetail = "clockInContentDetail";

        public static final String loactionsRank="loactionsRank";

        public static final String loactionsIndex="loactionsIndex";

        public static final String loaction="loaction";

        public static final String switchAccountNumber="switchAccountNumber";

        /**
         * The value circle_tree_change does not follow the field name. Listeners matching on the
         * string must use the value.
         */
        public static final String ciccleTree="circle_tree_change";

        public static final String switchAcccount="switchAcccount";

        public static final String protect_eye_mode_change="protect_eye_mode_change";

        public static final String shareChat="shareChat";

        public static final String removeGroup="removeGroup";

        public static final String addAccount="addAccount";

        public static final String recordOk="recordOk";

        public static final String showInfo = "showInfo";

        /**
         * Its value apply_add_group is written with underscores, while its neighbours use camel
         * case.
         */
        public static final String applyAddGroup = "apply_add_group";

        public static final String agreeOrdelApply = "agreeOrdelApply";

        public static final String dissolveGroup = "dissolveGroup";

        public static final String circle_join_change = "circle_join_change";

        public static final String announcementSend = "announcementSend";

        public static final String add_group_manager = "add_group_manager";

        public static final String updateGroup = "updateGroup";


        /**
         * Per the existing comment, payment-result verification events travel under this key.
         * paySuccess below is a separate key.
         */
        public static final String payVerify = "payVerify";       //支付消息验证

        public static final String index_fragment_change = "index_fragment_change";       //首页fragment更改的消息


        public static final String clickAll = "clickAll";
        public static final String nearPost = "near_post";
        public static final String collect = "collect";


        public static final String send_card_success = "send_card_success"; //发送卡券
        /**
         * Its value starts with the value of send_card_success, so only exact string comparison
         * keeps the two apart.
         */
        public static final String send_card_success_close = "send_card_success_close";     //  广播关闭所有页面

        public static final String businessManagerChange = "businessManagerChange";

        public static final String loginOut = "loginOut";

        public static final String refresh_dynamic_userhome = "refresh_dynamic_userhome";                             //刷新个人主页的动态
        /**
         * Per the existing comment, this key asks all activities to close. Nothing in this class
         * enforces that.
         */
        public static final String finish = "finish";                             //强制关闭所有activity
        public static final String login_main_index = "login_main_index";                             //登录首页切换
        /**
         * Its value is lowercase meet_filter, unlike the upper-case field name.
         */
        public static final String MEET_FILTER = "meet_filter";                             //交友相关刷新消息
        public static final String post_state_change = "post_state_change";

        public static final String paySuccess = "paySuccess";//微信红包支付成功监听
        public static final String changeUserHead = "changeUserHead";//修改头像

        /**
         * Not final, unlike the other keys, so it can be reassigned at runtime and is not inlined
         * into callers.
         */
        public static String deleteNotify="deleteNotify";
        /**
         * The sign-in success key for the YouZan flow. It is distinct from the loginSuccess key at
         * the top of this class.
         */
        public static final String youzanLoginSuccess="youzanLoginSuccess";
    }
}
