/*
 * Builds the full request URLs the client calls, once, when the class is initialized. A host
 * string read from a system property is joined with a fixed "/api/v1/" prefix, and each endpoint
 * field appends its own path segment to that prefix. A second host property feeds the WeChat OAuth
 * address in the same way. Static initializers run top to bottom, so every URL is fixed from the
 * property values present when the class first loads. Two helpers turn stored image paths into
 * absolute addresses and pass values that already start with "http" through unchanged.
 */
package com.ixvera.lepin.api;

import com.ixvera.commoncore.utils.StringUtils;

/**
 * Every member is static, so callers use the class without an instance. Every field is public and
 * not final, so any code can reassign a single endpoint at runtime.
 */
public class NetUrlUtils {
    /**
     * Read only once, when the class is initialized, so setting the "api.host" property later
     * changes no URL here. With no property set, the default host is used. A value ending in "/"
     * would put "//api/v1/" into every endpoint, because the prefix below starts with a slash.
     */
    public static String HTTP = System.getProperty("api.host", "http://www.api-server.example");

    /**
     * Must stay declared after HTTP, because its initializer reads HTTP's value at this point in
     * the top-to-bottom initialization order. Reassigning this field later does not rebuild the
     * endpoint strings below, which were already joined from the old value.
     */
    public static String BASEURL = HTTP + "/api/v1/"; //请求BaseUrl




    /**
     * Follows the same load-time rule as HTTP but reads the "wx.api.host" property. Only WXBASEURL
     * and WX_LOGIN derive from it.
     */
    public static String WXHTTPS = System.getProperty("wx.api.host", "https://api.weixin.qq.com");
    public static String WXBASEURL = WXHTTPS + "/sns/oauth2/"; //请求BaseUrl
    public static String GETLOGINCODE=BASEURL+"5b5bdc44796e8";//获取验证码
    public static String GETUSERINFODETAILK =BASEURL+ "5c78c4772da97";//获取用户基本信息
    public static String VERTICLECODELOGIN =BASEURL+ "5c78dca45ebc1";//验证码登录
    public static String PASSWORDLOGIN= BASEURL+"5c78dbfd977cf";//账号密码登录
    public static String REGISTERACCOUNT= BASEURL+ "5cad9f63e4f94";//手机注册
    public static String FORGETPASSWORD = BASEURL+"5caeeba9866aa"; //忘记密码
    public static String CHANGEUSERINFO = BASEURL+"5cb54af125f1c"; //更换基本信息
    public static String HOMEBANNER = BASEURL+"5c94aa1a043e7"; //首页轮播图
    public static String MINEDOCUS = BASEURL+"5cb6c07f79fb8"; //我关注的人
    /**
     * This endpoint is built on BASEURL, so the request goes to the app's own server rather than
     * the WXBASEURL host.
     */
    public static String WECAT_LOGIN = BASEURL+"5d7660a421e69";
    public static String  WECAT_BIND_MOBILE = BASEURL+"5d7757d28d076"; //微信绑定手机号


    public static String  MINE_HOEM = BASEURL+"5f10216f8efda"; //我的主页


    public static String SETDECLARATION =BASEURL + "5f1851d8b0fe7";//我的声明
    public static String RAMOTE_PHOTOS = BASEURL + "5f1853db1044b";
    public static String REMOVE_PHOTO = BASEURL + "5f1854a346f0e";


    public static String MINEPROMOTE =BASEURL + "5f1858939a38b";// 宣传图和视频


    public static String ID_CARD =BASEURL + "5d6baaec27b0d";//上传身份证认证
    public static String UPLOUDIMAGE =BASEURL + "5d5fa8984f0c2";//上传单个图片
    public static String SAVEIMAGE =BASEURL + "5f18552ec6196";//上传动态单个图片
    public static String RELEASED_DYNAMIC =BASEURL + "5f18fb001ac80"; //发布动态
    public static String MINE_DYNAMIC =BASEURL + "5f190438c9d46"; //获取我发布的动态
    public static String UPLOAD_VIDEO =BASEURL + "5f34a793a6ac7"; 
    public static String REMOTE_INFORMATION =BASEURL + "5d648c8d37977"; //远端广播推送
    public static String INFORMATION_MSG =BASEURL + "5d64a46459991"; //广播消息列表
    public static String FINDK =BASEURL + "5f18fc7a0be35"; //发现
    public static String DYNAMIC_COMMENTS =BASEURL + "5f18fd38cb4b4"; //动态评论


    public static String REMOTER_MONEY =BASEURL + "5cc45274d6be9";// 会员余额

    public static String DYNAMIC_DIANZAN =BASEURL + "5f19000f9aadc";// 动态点赞
    public static String COMMENRS_DYNAMIC = BASEURL + "5f18fe51be5ab";//动态评论
    public static String REMOTE_DYNAMIC_COMMENT = BASEURL + "5f18fda8e7dbd";//获取动态评论
    public static String SECONDARY_COMMENTS = BASEURL + "5f23b0a06f7f1";

    public static String FOCUS_FOR = BASEURL + "5d7e38b5e7e31";              //关注
    public static String REMOTE_ACTIVITY_TYPE = BASEURL + "5f18fa27dba2c";   //远端获取活动类型
    public static String HOME_ACTIVITY_LIST = BASEURL + "5f18eb57f0680";   //首页活动列表


    public static String HOME_SCTIVITY_DAETAILS = BASEURL + "5f18ee25149db";   //首页活动详情
    public static String AVTIVITY_SCREENING = BASEURL + "5f310e382fc74";   //活动列表筛选条件
    public static String DELETE_EVENT_MESSAGE = BASEURL + "60bd7564ceb95";   //删除活动

    public static String ACTIVITY_GUESS_YOU_LIKE = BASEURL + "5f33c59a89a92";   //活动猜你喜欢


    public static String RELEASE_ACTIVITY = BASEURL + "5f18ef3d024af";   //发布活动
    /**
     * Resolves to exactly the same URL as REMOTE_ACTIVITY_TYPE, since both append the same segment
     * to BASEURL. Reassigning one of the two fields does not change the other.
     */
    public static String REMOTE_RELEASE_ACTIVITY_TYPE = BASEURL + "5f18fa27dba2c";   //发布活动获取类型推荐


    public static String  BAOMING_MEG= BASEURL  + "5f18f34da7677";   //报名须知
    public static String   BAOMING = BASEURL+ "5f18f2a73623d";  //报名活动

    public static String MINE_ACTIVITY_LIST = BASEURL+ "5f18ed75c918d";


    public static String DELETE_PINGLUN = BASEURL+ "5f18ff5040de4"; //删除动态评论



    public static String  EXIT_ACCOUNT = BASEURL+  "5f185ac09556f";  //退出登录
    public static String BIND_WWECATE = BASEURL+  "5d7b7d4007529";       //绑定微信

    public static String SESYTEM_UNREAD_MESSAGE = BASEURL+  "5f19307b949b9";//系统未读消息

    public static String UnREAD_MESSGE= BASEURL+  "5f192fb0c7e04"; //个人消息列表


    public static String ACITVITY_MESSAGE_NOTIFACTION_LIST = BASEURL+  "5f18f6385d39f"; // 活动消息提醒列表


    public static String REFUSED_AGREE_TO_JOIN= BASEURL+  "5f18f3a1dc247"; // 拒绝或同意加入活动

    public static String REMOTE_TO_SIGN_UP_MESSAGE= BASEURL+  "5f18f75be98f3"; // 用户报名信息


    public static String REMOTE_CHOOSE= BASEURL+  "5f18558fe7166"; //获取择偶要求

    public static String SAVE_CHOOSE= BASEURL+  "5f185666d2c4d";  //保存择偶要求

    public static String PRICKLY_DIARY= BASEURL+  "5cc45422e5c87";  //积分明细

    /**
     * Holds the same URL as PRICKLY_DIARY because both use the same segment. They are still
     * separate fields, so reassigning one leaves the other as it was.
     */
    public static String PRICKLY_INCOME_DIARY= BASEURL+  "5cc45422e5c87";  //积分明细

    public static String TOP_UP_RULES= BASEURL+  "5cd2b4631e656";  //充值规则

    public static String AGREEMENT= BASEURL+  "5f18df154f06a";  //用户协议
    public static String WITHDRAWAL_APPLICATION= BASEURL+  "5ce25d5e1ffb8";  //提现申请
    public static String WITHDRAWAL_DIARY= BASEURL+  "5f18e33002fb4";        //提现明细
    public static String MINE_INVIRAITION= BASEURL+  "5d8cacff766f8";         //我的邀请

     public static String MINR_COLECTE= BASEURL+  "5f2a98093e742";         // 我的收藏


    public static String SINGLE_MEN_AND_WOMEB= BASEURL+  "5f1906c0f299a";  //当前用户信息及信息详情

    public static String INFORMATION_DIANZAN= BASEURL+  "5f192e5f9524f";  //信息点赞

    public static String INFORMATION_COLLECT= BASEURL+  "5f192d983d798";  //信息收藏


    public static String  NO_OF_NOTIFICATOIN= BASEURL+  "5f18ddcdecbdf";  //用户个人未读消息数


    public static String NOTIFICATION_STATUSE=BASEURL + "5f18dcebaff38";  //用户个人未读消息数状态


    public static String REMOTE_BACKE_LISTE=BASEURL + "5f185cc7717e1";  //获取退回原因

    public static String   JOIN_BACKE=BASEURL + "5f185be488a53";  //加入退回原因


    public static String   TOREPORT_MESSAGE=BASEURL + "5f2cd00a7c704";  //举报信息

    public static String    TOREPORT=BASEURL + "5f2cd11f4487c";        //举报信息详情


    public static String     DELETE_DYNAMIC=BASEURL + "5f18ffa26b605";        //删除动态


    public static String      BINDING_CODE  =BASEURL + "5d9025003e150";        //绑定邀请码


    public static String      SINGLE_DETAILS  =BASEURL + "5f3de817790da";  //动态详细信息



   public static String      PRERSONALITY_LABLS   =BASEURL + "5f1bc8a5b7cbd";   //获取个性标签




    public static String USER_HOEM_DYNAMIC  =BASEURL + "5f19036d61181";   //用户主页动态


    public static String   UPDATE_LATITUDE_AND_LONGITUDE=BASEURL + "5f18eac033ed4";//更新经纬度



    public static String    REMOTE_DISSPULTION_OR_EXIT_ACTIVITY=BASEURL + "5f18f4ab35f3d";//解散/退出活动


     public static String   GET_CERTIFITATIION=BASEURL + "5d6bb7f4c39ab";   //获取认证失败原因







     public static String   GET_BINDING_ACCOUNT=BASEURL + "5d7b9bd1c7d7c";  //获取绑定分销设置信息






     public static String  GET_ZIDING=BASEURL + "5f3e43b95be50";   //自定义兑换金额列表



     public static String   GET_VIP_TOP_UP   =BASEURL + "5f41323eaf062"; //开通会员


     public static String  GET_COMMENTS_DETAILS  =BASEURL + "5f43160f2f642";    //评论详情


     /**
      * Uses a different segment than DELETE_EVENT_MESSAGE even though both carry the same note, so
      * the two resolve to different URLs and are not interchangeable.
      */
     public static String     DELETE_ACTIVITY=BASEURL + "5f40e952a5534";  //删除活动



     public static String   SESYTEM_MESSGE=BASEURL + "5cc56966e9287";  //用户未读系统消息列表


    public static String WX_LOGIN = WXBASEURL + "access_token"; //微信认证

    /**
     * 下单
     */
    public static String PAY_PLACE_ORDER = BASEURL + "5d784b976769e";

    /**
     * Both payment endpoints, like PAY_PLACE_ORDER above, are built on BASEURL, so they go to the
     * app's own server and not to any payment host.
     */
    public static String WX_PAY = BASEURL + "5d7868c138418";
    public static String ALI_PAY = BASEURL + "5d7a088403825";







    public static String   VERSION_UPGRADE=BASEURL + "5d67b2acdd34d";   //版本升级







    public static String   GET_ACTIVITY_INSTRUSCTION =BASEURL+ "5f69e9d0f14c5"; // 获取活动须知
    public static String   ADD_REMARKE =BASEURL+ "5fd333e0e6937"; // 添加备注
    public static String   PHOTOS_STATE =BASEURL+ "5fd31d9abda92"; // 查看相册权限
    public static String   GET_ALL_GIFT =BASEURL+ "5f2e7aa686efc"; // 获取所有礼物分类详情
    public static String   SEND_GIFT =BASEURL+ "5f37d114100a1"; // 赠送礼物
    public static String   GET_GROUP_DETAIL =BASEURL + "5f18f5bf74a0c"; // 获取群聊详情
    public static String   EXIST_ACTIVE =BASEURL + "5f18f522e5904"; // 退出群聊
    public static String   GET_ACTIVITY_DETAILSE =BASEURL + "5f49eb8b47248"; // 活动详情
    public static String   GET_CHAT_ABOUT_THE_CONFIGURATION =BASEURL + "5f65c19b5fff0"; // 获取会话相关配置
    public static String   GET_CHAT_ABOUT_FOOTPRINT =BASEURL + "5f65e30a30638"; // 获取会话相关足迹
    public static String   UPDATE_USER_CHAT_TIME =BASEURL + "5f65d3f0a7490"; //修改用户语音/视频限制
    public static String   GET_CHAT_TIME =BASEURL + "5f65ed4a5c940"; //视频获取闲心币



    
    /**
     * The shop endpoints follow the same BASEURL-plus-segment pattern. Only their place in the
     * declaration order sets them apart from the rest.
     */
    public static String   GET_MALL_HOME_RECOMMEND =BASEURL + "5ff95f51e0720"; // 获取商城首页推荐分类
    public static String   GET_MALL_SEARCH_HISTORY =BASEURL + "5ff9786d60b78"; // 获取商城搜索历史
    public static String   ADD_MALL_SEARCH_HISTORY =BASEURL + "5ff9794feb8b7"; // 增加商城搜索历史
    public static String   GET_COMMODITRY_LIST =BASEURL + "5db113922d297"; // 获取商品列表
    public static String   GET_COMMODITRY_DETAILS =BASEURL + "5da6e7013ccbf"; // 获取商品详情
    public static String   COMMODITRY_ADD_TO_SHOP_CART =BASEURL + "5dd4e8de8c6c9"; // 商品加入购物车
    public static String   COMMODITRY_COLLECT =BASEURL + "604c65c5271c4"; // 商品收藏
    public static String   GET_MY_LOCATION =BASEURL + "5cadcdd909c17"; // 获取我的地址
    public static String   SET_DEFAULT_LOCATION =BASEURL + "5cadce9008a62"; // 设置默认地址
    public static String   DELETE_LOCATION =BASEURL + "5cadd0d3a0c93"; // 删除地址
    public static String   ADD_LOCATION =BASEURL + "5cadb304426d8"; // 新建地址
    public static String   EDIT_LOCATION =BASEURL + "5cadcf462e1ad"; // 更新地址
    public static String   PAY_FROM_DATAILS =BASEURL + "5db1769fb26fd"; // 商品详情下单
    public static String   GET_SHOP_CAR_COMMODITY =BASEURL + "5dd4fc3b61d33"; //获取购物车所有商品
    public static String   DELETE_SHOP_CAR_COMMODITY =BASEURL + "5dd4e9d8e946a"; //删除购物车商品
    public static String   COLLECT_SHOP_CAR_COMMODITY =BASEURL + "605304ad305ef"; //将购物车商品移入收藏夹
    public static String   PAY_FROM_SHOP_CAR =BASEURL + "5dd72d2af1d0c"; //从购物车下单
    public static String   PAY_FROM_SHOP_CAR_BEFORE_CHECK_STOCK =BASEURL + "5fa666e539208"; //购物车下单前检查库存
    public static String   COMMENT_NICE =BASEURL + "6049c994d731c"; //评论点赞
    public static String   MINE_ORDER =BASEURL + "5dd519b898b4a"; //我的订单
    public static String   ORDER_NUM =BASEURL + "5e4a028c4dcc4"; //订单数量
    public static String   ORDER_DETAILS =BASEURL + "5d88ab98cbb1f"; //订单详情
    public static String   CANCEL_ORDER =BASEURL + "5ddcb385e1ccd"; //取消订单
    public static String   VIEW_LOGISTICS =BASEURL + "6045d82ebbc03"; //查看物流
    public static String   CONFIRM_RECEIVE_COMMODITY =BASEURL + "5dd63212b1c1b"; //确认收货
    public static String   ORDER_APPRAISE =BASEURL + "5dd6325e6face"; //商品评价
    public static String   REQUEST_AFTER_SALES =BASEURL + "5dd632ac90043"; //申请售后
    public static String   DELETE_ORDER =BASEURL + "5dd6330bae65c"; //删除订单
    public static String   AFTER_SALES_DETAILS =BASEURL + "5ec4ea8cd41bd"; //查看售后详情
    public static String   CANCEL_REFUND_REQUEST =BASEURL + "5ec7395785d31"; //取消退款申请
    public static String   RETURN_COMMODITY_MSG =BASEURL + "604ad36ce5f2b"; //获取退货信息

    public static String   SHIPMENT_LIST =BASEURL + "604ae090817b8"; //提交发货信息

    public static String   CHANGE_AFTER_SALES =BASEURL + "605825e122a6f"; //售后列表

    public static String   MY_HISTORY_LIST =BASEURL + "604c56876912f"; //浏览历史列表

    public static String   DELETE_MY_HISTORY =BASEURL + "604c6dab775ce"; //浏览历删除

    public static String   MY_COLLECT =BASEURL + "604c68fa1d04f"; //我的收藏

    public static String   DELETE_COLLECT =BASEURL + "604c6cedd8c5d"; //我的收藏删除

    public static String   MY_TEAM =BASEURL + "604b034bdb62d"; //我的团队

    public static String   TO_BO_LEADER =BASEURL + "5ffc39e961e21"; //成为团长

    public static String   COMMODITY_NOTES =BASEURL + "604f1f85bf0ff"; //商品须知

    public static String   COMMODITY_CLASSIFICATION =BASEURL + "5da6e49d7373a"; //获取商品分类列表

    public static String   GET_SERVICE_INFO =BASEURL + "605d8a3040092"; //获取客服信息

    public static String   GET_ALL_SERVICE_INFO =BASEURL + "6066959301527"; //获取后台客服信息

    public static String   GET_ALL_APPRAISE =BASEURL + "5def10d71d037"; //全部评价

    public static String   SHOP_CAR_COMMODITY_NUM =BASEURL + "5ddb9be016ddc"; //购物车数量

    public static String   SHOP_CAR_GENERATE_ORDER =BASEURL + "5db1800146ded"; //购物车生成订单

    public static String   GET_GAME_LIST =BASEURL + "6066ba7ea1582"; //获取游戏列表


    /**
     * 商城首页历史记录 删除
     */
    public static String DELETE_SEARCH_HISTORY =BASEURL + "5ff979225d9e2";

    /**
     * 获取聊天所需信息
     */
    public static String GET_CHAT_USER =BASEURL + "607fc30ea0051";



    public static  String createPhotoUrl(String url){
        if (StringUtils.isEmpty(url)){
            return "";
        }
        if (url.startsWith("http")){
            return url;
        }else {
            return "https://media-bucket.example/"+url;

        }
    }
    public static  String togetherPhotourl(String url){
        if (StringUtils.isEmpty(url)){

            return "";
        }
        if (url.startsWith("http")){
            return url;
        }else {
            return "http://images.example"+url;
        }

    }
}
