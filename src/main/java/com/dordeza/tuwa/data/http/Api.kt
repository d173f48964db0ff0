/*
 * Declares the backend endpoints as Retrofit suspend functions, grouped by user login, general
 * content, baby profiles and device binding, organizations and word books, device function
 * settings, study reports, and shopping with custom books. Every call returns a BaseBean, and its
 * code() and data() throw ApiException unless the server code is 200, so callers unwrap results
 * through those methods. Form-encoded POSTs send @Field pairs, while the other POSTs send a @Body
 * model serialized by the configured converter. Each path starts with "/", so Retrofit resolves it
 * against the root of the base URL's host and drops any path the base URL carries.
 */
package com.dordeza.tuwa.data.http

import com.dordeza.tuwa.data.bean.AfterSale
import com.dordeza.tuwa.data.bean.STAICardArithmeticReportModel
import com.dordeza.tuwa.data.bean.STAICardBookPlanModel
import com.dordeza.tuwa.data.bean.STAICardCustomBookDetailModel
import com.dordeza.tuwa.data.bean.STAICardCustomBookModel
import com.dordeza.tuwa.data.bean.STAICardCustomBookPushDeviceModel
import com.dordeza.tuwa.data.bean.STAICardCustomEBookModel
import com.dordeza.tuwa.data.bean.STAICardFunctionAISettingModel
import com.dordeza.tuwa.data.bean.STAICardFunctionDetailModel
import com.dordeza.tuwa.data.bean.STAICardFunctionFocusPracticeSettingModel
import com.dordeza.tuwa.data.bean.STAICardFunctionGameSettingModel
import com.dordeza.tuwa.data.bean.STAICardFunctionMemoryPracticeSettingModel
import com.dordeza.tuwa.data.bean.STAICardFunctionOralArithmeticPracticeSettingModel
import com.dordeza.tuwa.data.bean.STAICardFunctionThemeSettingModel
import com.dordeza.tuwa.data.bean.STAICardFunctionWordCutSettingModel
import com.dordeza.tuwa.data.bean.STAICardOrganizationInfoModel
import com.dordeza.tuwa.data.bean.STAICardProgressBookModel
import com.dordeza.tuwa.data.bean.STAICardProgressCategoryModel
import com.dordeza.tuwa.data.bean.STAICardSrcCategoryModel
import com.dordeza.tuwa.data.bean.STAICardSrcPressModel
import com.dordeza.tuwa.data.bean.STAICardStudyGeneralModel
import com.dordeza.tuwa.data.bean.STAICardStudyLengthModel
import com.dordeza.tuwa.data.bean.STAICardStudyReportModel
import com.dordeza.tuwa.data.bean.STAICardStudyRewardsHistoryModel
import com.dordeza.tuwa.data.bean.STAICardStudyTodayScoreModel
import com.dordeza.tuwa.data.bean.STAICardSystemBookDetailModel
import com.dordeza.tuwa.data.bean.STAICardSystemBookModel
import com.dordeza.tuwa.data.bean.STAICardThemeInterestReportModel
import com.dordeza.tuwa.data.bean.STBabyModel
import com.dordeza.tuwa.data.bean.STCartModel
import com.dordeza.tuwa.data.bean.STFeedbackReplyModel
import com.dordeza.tuwa.data.bean.STHomeBannerModel
import com.dordeza.tuwa.data.bean.STMessageModel
import com.dordeza.tuwa.data.bean.STMyDeviceModel
import com.dordeza.tuwa.data.bean.STOrderModel
import com.dordeza.tuwa.data.bean.STPencilcaseFirmwareModel
import com.dordeza.tuwa.data.bean.STTuwaCategoryModel
import com.dordeza.tuwa.data.db.STUserModel
import com.dordeza.tuwa.data.dto.STCartAddDTO
import com.dordeza.tuwa.data.dto.STStudyMachineCustomBookSrcDTO

import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface Api {

    /************************************************************** USER 用户相关 **************************************************************/

    /**
     * 发送手机验证码
     */
    @GET("/ums/send/sms")
    suspend fun requestMsgAuthCode(
        @Query("phone") phone: String
    ): BaseBean<String>

    /**
     * 短信登录
     */
    @FormUrlEncoded
    @POST("/ums/login/sms")
    suspend fun requestLoginBySms(
        @Field("phone") phone: String,
        @Field("code") code: String,
        @Field("type") type: String = "android"
    ): BaseBean<STUserModel>

    /**
     * 登出
     */
    @POST("/ums/logout")
    suspend fun requestLogout(
    ): BaseBean<Any>

    /**
     * 获取消息列表
     */
    @GET("/ums/notify")
    suspend fun requestNotifyMsg(
        @Query("page") page: Int
    ): BaseBean<List<STMessageModel>>

    /**
     * 刷新token
     */
    @GET("/ums/token/refresh")
    suspend fun requestRefreshToken(

    ): BaseBean<Map<String,Any>>

    /************************************************************** GENERAL 通用相关 **************************************************************/

    /**
     * 请求所有产品信息，不分设备
     */
    @GET("/cms/product")
    suspend fun requestTuwaProducts(

    ): BaseBean<List<STTuwaCategoryModel>>

    /**
     * 请求首页Banner
     */
    @GET("/cms/banner")
    suspend fun requestHomeBanner(

    ): BaseBean<List<STHomeBannerModel>>

    /**
     * 上传用户反馈
     */
    @FormUrlEncoded
    @POST("/ums/feedback")
    suspend fun submitFeedback(
        @Field("content") content: String
    ): BaseBean<Any>

    /**
     * 获取用户反馈回复记录
     */
    @GET("/ums/feedback/list")
    suspend fun requestFeedbackList(
        @Query("pageNum") pageNum: Int
    ): BaseBean<List<STFeedbackReplyModel>>

    /**
     * 最新版本固件
     */
    @GET("/pms/firmware")
    suspend fun getPencilcaseLatestFirmware(
        @Query("sn") sn: String,
        @Query("firmV") firmV: String,
        @Query("client") client: String = "android",
        @Query("clientV") clientV: String = "2.2.8"
    ): BaseBean<STPencilcaseFirmwareModel>

    /************************************************************** BABY 宝贝相关 **************************************************************/

    /**
     * 宝贝列表
     */
    @GET("/ums/baby/list")
    suspend fun requestMyBabyList(

    ): BaseBean<List<STBabyModel>>

    /**
     * 新增宝贝
     */
    @FormUrlEncoded
    @POST("/ums/baby/add")
    suspend fun requestAddBabyInfo(
        @Field("grade") grade: Int,
        @Field("gender") gender: Int,
        @Field("year") year: Int,
        @Field("month") month: Int,
        @Field("nickname") nickname: String,
        @Field("testingCovidUrl") testingCovidUrl: String?
    ): BaseBean<Any>

    /**
     * 删除宝贝
     */
    @FormUrlEncoded
    @POST("/ums/baby/delete")
    suspend fun requestDeleteBabyInfo(
        @Field("id") id: Int
    ): BaseBean<Any>

    /**
     * 更新宝贝
     */
    @FormUrlEncoded
    @POST("/ums/baby/update")
    suspend fun requestUpdateBabyInfo(
        @Field("id") id: Int,
        @Field("grade") grade: Int,
        @Field("gender") gender: Int,
        @Field("year") year: Int,
        @Field("month") month: Int,
        @Field("nickname") nickname: String,
        @Field("testingCovidUrl") testingCovidUrl: String?
    ): BaseBean<Any>

    /**
     * 宝贝绑定设备
     */
    @FormUrlEncoded
    @POST("/ums/baby/bind")
    suspend fun requestBindDevice(
        @Field("bId") bId: Int,
        @Field("pId") pId: Int,
        @Field("sn") sn: String,
        @Field("mac") mac: String,
        @Field("code") code: String,
        @Field("secret") secret: String
    ): BaseBean<STMyDeviceModel>

    /**
     * 解绑设备
     */
    @FormUrlEncoded
    @POST("/ums/baby/unbind")
    suspend fun requestUnbindDevice(
        @Field("rId") rId: Long
    ): BaseBean<Any>

    /**
     * 查询宝贝已绑定的设备
     */
    @GET("/ums/baby/product")
    suspend fun requestBabyBindedDevices(
        @Query("id") babyId: Int
    ): BaseBean<List<STMyDeviceModel>>

    /************************************************************** BOOK 词书相关 **************************************************************/

    /**
     * 机构绑定信息
     */
    @GET("/oms/organization/bind/info")
    suspend fun requestOrganizationInfo(
        @Query("relationId") relationId: Long
    ): BaseBean<STAICardOrganizationInfoModel>

    /**
     * 完善机构信息
     */
    @POST("/oms/organization/bind/submit")
    suspend fun requestSubmitStudentInfo(
        @Body model: STAICardOrganizationInfoModel
    ): BaseBean<Any>

    /**
     * 解绑机构
     */
    @FormUrlEncoded
    @POST("/oms/organization/unbind")
    suspend fun requestUnbindOrganization(
        @Field("relationId") relationId: Long
    ): BaseBean<Any>


    /**
     * 系统字词书分类列表
     */
    @GET("/ums/study/category")
    suspend fun requestBookCategory(
        @Query("rId") rId: Long,
        @Query("cId") cId: Long
    ):BaseBean<List<STAICardSrcCategoryModel>>

    /**
     * 今日薪酬
     */
    @GET("/wms/rewards/score/today")
    suspend fun requestTodayScore(
        @Query("relationId") relationId: Long
    ): BaseBean<STAICardStudyTodayScoreModel>

    /**
     * 系统字词书列表
     */
    @GET("/ums/study/book")
    suspend fun requestBookList(
        @Query("rId") rId: Long,
        @Query("cId") cId: Long,
        @Query("lock") lock: Int
    ):BaseBean<List<STAICardSystemBookModel>>

    /**
     * 系统字词书出版社列表
     */
    @GET("/ums/study/press")
    suspend fun requestBookPress(
        @Query("rId") rId: Long,
        @Query("cId") cId: Long,
        @Query("lock") lock: Int
    ):BaseBean<List<STAICardSrcPressModel>>

    /**
     * 系统字词书详细
     */
    @GET("/wms/book/info")
    suspend fun requestBookDetailInfo(
        @Query("rId") rId: Long,
        @Query("bookId") bookId: Long
    ):BaseBean<STAICardSystemBookDetailModel>

    /**
     * 更新学习计划
     */
    @FormUrlEncoded
    @POST("/ums/study/plan/update")
    suspend fun requestUpdateBookPlan(
        @Field("rId") rId: Long,
        @Field("pId") pId: Long,
        @Field("planId") planId: Long
    ): BaseBean<Any>

    /**
     * 学习计划列表
     */
    @GET("/ums/study/plan")
    suspend fun requestBookPlan(
        @Query("bId") bId: Long
    ):BaseBean<List<STAICardBookPlanModel>>


    /************************************************************** FUNC 功能相关 **************************************************************/

    /**
     * 系统功能列表
     */
    @GET("/wms/function/listAll")
    suspend fun requestFunctionList(
        @Query("rId") rId: Long
    ):BaseBean<List<STAICardSrcCategoryModel>>

    /**
     * 系统功能详细
     */
    @GET("/wms/function/info")
    suspend fun requestFunctionInfo(
        @Query("rId") rId: Long,
        @Query("functionId") functionId: Long
    ):BaseBean<STAICardFunctionDetailModel>

    /**
     * 功能详细模块之 AI设置
     */
    @GET("/wms/config/info/function")
    suspend fun requestDeviceAISetting(
        @Query("rId") rId: Long,
        @Query("functionId") functionId: Long
    ):BaseBean<STAICardFunctionAISettingModel>
    /**
     * 功能详细模块之 专注练习设置
     */
    @GET("/wms/config/info/function")
    suspend fun requestDeviceFocusPracticeSetting(
        @Query("rId") rId: Long,
        @Query("functionId") functionId: Long
    ):BaseBean<STAICardFunctionFocusPracticeSettingModel>

    /**
     * 功能详细模块之 游戏设置
     */
    @GET("/wms/config/info/function")
    suspend fun requestDeviceGameSetting(
        @Query("rId") rId: Long,
        @Query("functionId") functionId: Long
    ):BaseBean<STAICardFunctionGameSettingModel>

    /**
     * 功能详细模块之 记忆练习设置
     */
    @GET("/wms/config/info/function")
    suspend fun requestDeviceMemoryPracticeSetting(
        @Query("rId") rId: Long,
        @Query("functionId") functionId: Long
    ):BaseBean<STAICardFunctionMemoryPracticeSettingModel>

    /**
     * 功能详细模块之 口算练习设置
     */
    @GET("/wms/config/info/function")
    suspend fun requestDeviceOralArithmeticPracticeSetting(
        @Query("rId") rId: Long,
        @Query("functionId") functionId: Long
    ):BaseBean<STAICardFunctionOralArithmeticPracticeSettingModel>

    /**
     * 功能详细模块之 主题设置
     */
    @GET("/wms/config/info/function")
    suspend fun requestDeviceThemeSetting(
        @Query("rId") rId: Long,
        @Query("functionId") functionId: Long
    ):BaseBean<STAICardFunctionThemeSettingModel>

    /**
     * 功能详细模块之 切词设置
     */
    @GET("/wms/config/info/function")
    suspend fun requestDeviceWordCutSetting(
        @Query("rId") rId: Long,
        @Query("functionId") functionId: Long
    ):BaseBean<STAICardFunctionWordCutSettingModel>

    /**
     * 修改 功能模块之 AI设置
     */
    @POST("/wms/config/update/function")
    suspend fun requestUpdateDeviceAISetting(
        @Query("rId") rId: Long,
        @Query("functionId") functionId: Long,
        @Body model: STAICardFunctionAISettingModel
    ):BaseBean<STAICardFunctionAISettingModel>

    /**
     * 修改 功能模块之 专注练习设置
     */
    @POST("/wms/config/update/function")
    suspend fun requestUpdateDeviceFocusPracticeSetting(
        @Query("rId") rId: Long,
        @Query("functionId") functionId: Long,
        @Body model: STAICardFunctionFocusPracticeSettingModel
    ):BaseBean<STAICardFunctionFocusPracticeSettingModel>

    /**
     * 修改 功能模块之 游戏设置
     */
    @POST("/wms/config/update/function")
    suspend fun requestUpdateDeviceGameSetting(
        @Query("rId") rId: Long,
        @Query("functionId") functionId: Long,
        @Body model: STAICardFunctionGameSettingModel
    ):BaseBean<STAICardFunctionGameSettingModel>

    /**
     * 修改 功能模块之 记忆练习设置
     */
    @POST("/wms/config/update/function")
    suspend fun requestUpdateDeviceMemoryPracticeSetting(
        @Query("rId") rId: Long,
        @Query("functionId") functionId: Long,
        @Body model: STAICardFunctionMemoryPracticeSettingModel
    ):BaseBean<STAICardFunctionMemoryPracticeSettingModel>

    /**
     * 修改 功能模块之 口算练习设置
     */
    @POST("/wms/config/update/function")
    suspend fun requestUpdateDeviceOralArithmeticPracticeSetting(
        @Query("rId") rId: Long,
        @Query("functionId") functionId: Long,
        @Body model: STAICardFunctionOralArithmeticPracticeSettingModel
    ):BaseBean<STAICardFunctionOralArithmeticPracticeSettingModel>

    /**
     * 修改 功能模块之 主题设置
     */
    @POST("/wms/config/update/function")
    suspend fun requestUpdateDeviceThemeSetting(
        @Query("rId") rId: Long,
        @Query("functionId") functionId: Long,
        @Body model: STAICardFunctionThemeSettingModel
    ):BaseBean<STAICardFunctionThemeSettingModel>

    /**
     * 修改 功能模块之 切词设置
     */
    @POST("/wms/config/update/function")
    suspend fun requestUpdateDeviceWordCutSetting(
        @Query("rId") rId: Long,
        @Query("functionId") functionId: Long,
        @Body model: STAICardFunctionWordCutSettingModel
    ):BaseBean<STAICardFunctionWordCutSettingModel>

    /**
     * 推送功能至设备
     */
    @POST("/wms/function/push")
    @FormUrlEncoded
    suspend fun requestPushFunctionToDevice(
        @Field("rId") rId: Long,
        @Field("functionId") functionId: Long
    ):BaseBean<Any>

    /************************************************************** REPORT 报告相关 **************************************************************/

    /**
     * 学习时长
     */
    @GET("/ums/study/length")
    suspend fun requestStudyTimeLength(
        @Query("rId") rId: Long,
        @Query("type") type: Int,
        @Query("bookId") bookId: Long?
    ):BaseBean<List<STAICardStudyLengthModel>>

    /**
     * 日学习时长
     */
    @GET("/ums/study/hour")
    suspend fun requestHourStudyTimeLength(
        @Query("rId") rId: Long,
        @Query("begin") begin: Long
    ):BaseBean<List<Int>>

    /**
     * 一周最长学习时长
     */
    @GET("/ums/study/longest")
    suspend fun requestWeekStudyLongestTimeBook(
        @Query("rId") rId: Long,
        @Query("begin") begin: Long
    ):BaseBean<List<STAICardProgressBookModel>>

    /**
     * 学习进度
     */
    @GET("/ums/study/progress")
    suspend fun requestBabyStudyProgress(
        @Query("rId") rId: Long
    ):BaseBean<List<STAICardProgressCategoryModel>>

    /**
     * 类别日学习时长
     */
    @GET("/ums/study/count")
    suspend fun requestCategoryStudyCount(
        @Query("rId") rId: Long,
        @Query("type") type: Int,
        @Query("begin") begin: Long
    ):BaseBean<List<STAICardStudyGeneralModel>>

    /**
     * 学习报告总览
     */
    @GET("/ums/study/report")
    suspend fun requestStudyTotalReport(
        @Query("rId") rId: Long
    ):BaseBean<STAICardStudyReportModel>

    /**
     * 题库占比
     */
    @GET("/wms/theme/interest/count")
    suspend fun requestThemeInterestReport(
        @Query("rId") rId: Long,
        @Query("type") type: Int
    ):BaseBean<STAICardThemeInterestReportModel>

    /**
     * 运算能力
     */
    @GET("/wms/function/arithmetic/count")
    suspend fun requestArithmeticReport(
        @Query("rId") rId: Long,
        @Query("type") type: Int
    ):BaseBean<STAICardArithmeticReportModel>

    /**
     * 下发薪酬
     */
    @FormUrlEncoded
    @POST("/wms/rewards/score/today")
    suspend fun requestSubmitTodayScore(
        @Field("relationId") relationId: Long,
        @Field("score") score: Int
    ):BaseBean<Any>

    /**
     * 薪酬折线
     */
    @GET("/wms/rewards/history/average")
    suspend fun requestHistoryAverage(
        @Query("relationId") relationId: Long
    ):BaseBean<List<STAICardStudyRewardsHistoryModel>>

    /************************************************************** COMMERCIAL 商业相关 **************************************************************/

    /**
     * 购物车-查询
     */
    @GET("/ums/cart/listAll")
    suspend fun requestCartList(
    ):BaseBean<List<STCartModel>>

    /**
     * 购物车-新增
     */
    @POST("/ums/cart/item/create")
    suspend fun requestAddToCart(
        @Body model: STCartAddDTO
    ):BaseBean<Any>

    /**
     * 购物车-删除
     */
    @FormUrlEncoded
    @POST("/ums/cart/delete")
    suspend fun requestDelCartItem(
        @Field("id") id: Long
    ):BaseBean<Any>

    /**
     * 已购单
     */
    @GET("/ums/order/list")
    suspend fun requestPayCompletedOrderList(
        @Query("status") status: Int,
        @Query("pageNum") pageNum: Int
    ):BaseBean<List<STOrderModel>>

    /**
     * 提交售后
     */
    @POST("/cms/aftersale/add")
    suspend fun submitAftersale(
        @Body afterSale: AfterSale
    ):BaseBean<Any>

    /**
     * 推送书目至设备
     */
    @FormUrlEncoded
    @POST("/ums/study/push")
    suspend fun requestPushBookToDevice(
        @Field("rId") rId: Long,
        @Field("bookId") bookId: Long,
        @Field("planId") planId: Long,
        @Field("studyMode") studyMode: Int
    ):BaseBean<Any>

    /**
     * 获取自定义课本
     */
    @GET("/wms/custom/ebook/list")
    suspend fun requestCustomEBook(
        @Query("pageNum") pageNum: Int
    ):BaseBean<List<STAICardCustomEBookModel>>

    /**
     * 添加自定义课本
     */
    @POST("/wms/custom/ebook/create")
    suspend fun requestAddCustomEBook(
        @Body model: STAICardCustomEBookModel
    ):BaseBean<STAICardCustomEBookModel>

    /**
     * 删除自定义课本
     */
    @POST("/wms/custom/ebook/delete")
    suspend fun requestDeleteCustomEBook(
        @Body model: STAICardCustomEBookModel
    ):BaseBean<Any>

    /**
     * 修改自定义课本
     */
    @POST("/wms/custom/ebook/update/info")
    suspend fun requestUpdateCustomEBook(
        @Body model: STAICardCustomEBookModel
    ):BaseBean<Any>


    /**
     * 获取自定义词书
     */
    @GET("/wms/custom/book/list")
    suspend fun requestCustomWordBook(
        @Query("pageNum") pageNum: Int
    ):BaseBean<List<STAICardCustomBookModel>>

    /**
     * 添加自定义词书
     */
    @POST("/wms/custom/book/create")
    suspend fun requestAddCustomWordBook(
        @Body model: STAICardCustomBookModel
    ):BaseBean<STAICardCustomBookModel>

    /**
     * 删除自定义词书
     */
    @POST("/wms/custom/book/delete")
    suspend fun requestDeleteCustomWordBook(
        @Body model: STStudyMachineCustomBookSrcDTO
    ):BaseBean<Any>

    /**
     * 修改自定义词书
     */
    @POST("/wms/custom/book/update/info")
    suspend fun requestUpdateCustomWordBookInfo(
        @Body model: STAICardCustomBookModel
    ):BaseBean<Any>

    /**
     * 修改自定义词书内容
     */
    @POST("/wms/custom/book/update/src")
    suspend fun requestUpdateCustomWordBookSrc(
        @Body model: STStudyMachineCustomBookSrcDTO
    ):BaseBean<Any>

    /**
     * 查看自定义词书详细
     */
    @GET("/wms/custom/book/info")
    suspend fun requestCustomWordBookInfo(
        @Query("rid") rid: Long,
        @Query("bookId") bookId: Long
    ):BaseBean<STAICardCustomBookDetailModel>

    /**
     * 自定义词书内单词列表
     */
    @GET("/wms/custom/book/word/list")
    suspend fun requestCustomWordBookWordList(
        @Query("id") id: Long
    ):BaseBean<List<String>>

    /**
     * 自定义词书推送日志列表
     */
    @GET("/wms/custom/book/push/device/list")
    suspend fun requestCustomWordBookPushLogList(
        @Query("bookId") bookId: Long
    ):BaseBean<List<STAICardCustomBookPushDeviceModel>>

    companion object
}
