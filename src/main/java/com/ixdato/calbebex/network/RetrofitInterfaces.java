/*
 * Declares the Retrofit service for the app's server: each method turns one HTTP request into a
 * typed Call whose reply body is converted into the named model class. Most methods POST
 * form-encoded fields. Two upload multipart bodies with extra file parts, and one GETs an
 * arbitrary URL as raw bytes. Relative paths resolve against the base URL of the Retrofit instance
 * that builds the implementation. Nothing is sent until a caller executes or enqueues the returned
 * Call, and each Call can run only once.
 */
package com.ixdato.calbebex.network;

import com.ixdato.calbebex.model.GeneralResponse;
import com.ixdato.calbebex.model.complaint.ComplaintResponse;
import com.ixdato.calbebex.model.complaint.ComplaintResponseForId;
import com.ixdato.calbebex.model.customertarget.CustomerTargetResponse;
import com.ixdato.calbebex.model.firstsync.FirstSync;
import com.ixdato.calbebex.model.firstsync.forceupdate.ForceUpdate;
import com.ixdato.calbebex.model.forgotpassword.ForgotPassword;
import com.ixdato.calbebex.model.logout.Logout;
import com.ixdato.calbebex.model.message.MessageResponse;
import com.ixdato.calbebex.model.news.NewsResponse;
import com.ixdato.calbebex.model.order.FilterOrderResponse;
import com.ixdato.calbebex.model.order.OrderList;
import com.ixdato.calbebex.model.order.OrderResponseForId;
import com.ixdato.calbebex.model.outstanding.OutstandingResponse;
import com.ixdato.calbebex.model.payment.PaymentCollection;
import com.ixdato.calbebex.model.payment.PaymentCollectionResponse;
import com.ixdato.calbebex.model.payment.PendingBillsResponse;
import com.ixdato.calbebex.model.reponse.InsertedServerResponse;
import com.ixdato.calbebex.model.reponse.TableResponse;
import com.ixdato.calbebex.model.report.ReportResponse;
import com.ixdato.calbebex.model.salesreturn.SalesReturn;
import com.ixdato.calbebex.model.salesreturn.SalesReturnResponse;
import com.ixdato.calbebex.model.user.User;

import java.util.Map;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Path;
import retrofit2.http.Url;

public interface RetrofitInterfaces {

    /**
     * Sends the credentials and client identifiers as one form body. Retrofit leaves a null String
     * argument out of the body instead of sending an empty value.
     */
    @FormUrlEncoded
    @POST("login")
    Call<User> login(
            @Field("username") String userName,
            @Field("password") String password,
            @Field("grant_type") String grantType,
            @Field("client_id") String clientId,
            @Field("client_secret") String clientSecret,
            @Field("device_name") String deviceName,
            @Field("app_version") String appVersion,
            @Field("db_version") String dbVersion,
            @Field("fcm_id") String fcmId
    );

    /**
     * Returns the same User type as login. It sends refresh_token and user_id instead of a
     * password and has no fcm_id field.
     */
    @FormUrlEncoded
    @POST("loginWithRefreshToken")
    Call<User> loginWithRefreshToken(
            @Field("refresh_token") String refreshToken,
            @Field("user_id") String userId,
            @Field("username") String userName,
            @Field("grant_type") String grantType,
            @Field("client_id") String clientId,
            @Field("client_secret") String clientSecret,
            @Field("device_name") String deviceName,
            @Field("app_version") String appVersion,
            @Field("db_version") String dbVersion
    );

    @POST("logout")
    Call<Logout> logout();

    /**
     * Posts a single tables field. firstSync below uses the same field plus fcm_id but parses a
     * different reply type.
     */
    @FormUrlEncoded
    @POST("customer/ws/1.3.0/getData")
    Call<TableResponse> getData(@Field("tables") String tables);

    @FormUrlEncoded
    @POST("customer/ws/1.3.0/firstSync")
    Call<FirstSync> firstSync(@Field("tables") String tables, @Field("fcm_id") String fcmId);

    /**
     * The whole payload is one form field named data, so it is URL-encoded into the body.
     * sendDataWithAttachment posts to this same saveData path when files go along.
     */
    @FormUrlEncoded
    @POST("customer/ws/1.3.0/saveData")
    Call<InsertedServerResponse> sendData(@Field("data") String data);

    @GET
    Call<ResponseBody> downloadAttachment(@Url String attachmentUrl);

    /**
     * Every filter is a String. A null value drops that field from the body, while an empty string
     * still sends it with no value, so the body can tell absent from blank.
     */
    @FormUrlEncoded
    @POST("customer/ws/1.3.0/getOrderFilter")
    Call<FilterOrderResponse> getFilteredOrder(@Field("serial_no") String serialNo,
                                               @Field("from_date") String fromDate,
                                               @Field("to_date") String toDate,
                                               @Field("from_amount") String fromAmount,
                                               @Field("to_amount") String toAmount,
                                               @Field("order_status") String orderStatus,
                                               @Field("attribute") String attribute,
                                               @Field("brand") String brand,
                                               @Field("offset") String prevOffset);

    /**
     * Like each *History call here, it sends the min_id and min_utp pair as strings. The reply
     * parses into OrderList rather than a wrapper response.
     */
    @FormUrlEncoded
    @POST("customer/ws/1.3.0/getOrderHistory")
    Call<OrderList> getOrderHistory(@Field("min_id") String minId,
                                    @Field("min_utp") String minUpdatedAt);

    /**
     * Has a free-text search field where the order filter has serial_no and an amount range, and
     * it has no brand field.
     */
    @FormUrlEncoded
    @POST("customer/ws/1.3.0/getComplaintFilter")
    Call<ComplaintResponse> getComplaintFilter(@Field("search") String search,
                                               @Field("from_date") String fromDate,
                                               @Field("to_date") String toDate,
                                               @Field("complaint_status") String complaintStatus,
                                               @Field("complaint_type_id") String complaintTypeId,
                                               @Field("complaint_feedback_type_id") String complaintFeedbackTypeId,
                                               @Field("attribute") String attribute,
                                               @Field("offset") String prevOffset);

    @FormUrlEncoded
    @POST("customer/ws/1.3.0/getComplaintHistory")
    Call<ComplaintResponse> getComplaintHistory(@Field("min_id") String minId,
                                                @Field("min_utp") String minUpdatedAt);

    /**
     * Multipart: data is one part, and each map entry becomes another part named by its key.
     * Retrofit rejects a null map, key or value when the request is built.
     */
    @Multipart
    @POST("customer/ws/1.3.0/saveData")
    Call<InsertedServerResponse> sendDataWithAttachment(@Part("data") RequestBody data,
                                                        @PartMap Map<String, RequestBody> fileMap);

    @FormUrlEncoded
    @POST("customer/ws/1.3.0/getMessageHistory")
    Call<MessageResponse> getMessageHistory(@Field("min_id") String minId,
                                            @Field("min_utp") String minUpdatedAt);

    /**
     * Unlike the other history calls, it sends no min_id or min_utp and so is a plain POST with an
     * empty body.
     */
    @POST("customer/ws/1.3.0/getNewsHistory")
    Call<NewsResponse> getNewsHistory();

    @FormUrlEncoded
    @POST("customer/ws/1.3.0/getSalesReturnHistory")
    Call<SalesReturnResponse> getSalesReturnHistory(@Field("min_id") String minId,
                                                    @Field("min_utp") String minUpdatedAt);


    /**
     * Same field layout as getFilteredOrder, except sales_return_status takes the place of
     * order_status.
     */
    @FormUrlEncoded
    @POST("customer/ws/1.3.0/getSalesReturnFilter")
    Call<SalesReturnResponse> getSalesReturnFilter(@Field("serial_no") String serialNo,
                                                   @Field("from_date") String fromDate,
                                                   @Field("to_date") String toDate,
                                                   @Field("from_amount") String fromAmount,
                                                   @Field("to_amount") String toAmount,
                                                   @Field("sales_return_status") String salesReturnStatus,
                                                   @Field("attribute") String attribute,
                                                   @Field("brand") String brand,
                                                   @Field("offset") String prevOffset);

    @POST("customer/ws/1.3.0/getSalesReturnById/{salesReturnId}")
    Call<SalesReturn> getSalesReturnDetail(@Path("salesReturnId") int salesReturnId);

    /**
     * Combines a path id with one form field. Because isView is an int it is always sent, e.g. 0
     * still goes out as is_view=0.
     */
    @FormUrlEncoded
    @POST("customer/ws/1.3.0/getOrderById/{orderId}")
    Call<OrderResponseForId> getOrderDetail(@Path("orderId") int orderId, @Field("is_view") int isView);

    /**
     * Multipart like sendDataWithAttachment, but the payload part is named order and the order id
     * goes in the path.
     */
    @Multipart
    @POST("customer/ws/1.3.0/updateOrder/{orderId}")
    Call<GeneralResponse> updateOrder(@Path("orderId") int orderId,
                                      @Part("order") RequestBody data,
                                      @PartMap Map<String, RequestBody> fileMap);

    /**
     * Resync by id returns OrderList, the same type as getOrderHistory. The complaint and
     * sales-return resyncs below likewise reuse their history reply types.
     */
    @POST("customer/ws/1.3.0/resyncOrderById/{orderId}")
    Call<OrderList> getReSyncOrderById(@Path("orderId") int orderId);

    @POST("customer/ws/1.3.0/resyncComplaintById/{complaintId}")
    Call<ComplaintResponse> getReSyncComplaintById(@Path("complaintId") int complaintId);

    @POST("customer/ws/1.3.0/resyncSalesReturnById/{salesReturnId}")
    Call<SalesReturnResponse> getReSyncSalesReturnById
            (@Path("salesReturnId") int salesReturnId);

    @POST("customer/ws/1.3.0/getComplaintById/{complaintId}")
    Call<ComplaintResponseForId> getComplaintDetail(@Path("complaintId") int complaintId);


    /**
     * All four values go as separate fields, and nothing here compares new_password with
     * confirm_password before sending.
     */
    @FormUrlEncoded
    @POST("changePassword")
    Call<ForgotPassword> changePassword(@Field("email") String email, @Field("old_password") String old_password,
                                        @Field("new_password") String new_password, @Field("confirm_password") String confirm_password);

    /**
     * Shares the ForgotPassword reply type with changePassword.
     */
    @FormUrlEncoded
    @POST("forgotPassword")
    Call<ForgotPassword> getForgotPasswordResponse(@Field("username") String username,
                                                   @Field("email") String email);


    /**
     * account_id and offset are ints, so unlike the String filters they can never be omitted, e.g.
     * offset 0 is sent as offset=0.
     */
    @FormUrlEncoded
    @POST("customer/ws/1.3.0/getSaleReport")
    Call<ReportResponse> getSalesReport(@Field("from_date") String fromDate,
                                        @Field("to_date") String toDate,
                                        @Field("account_id") int acc_Id,
                                        @Field("sort_by") String sortBy,
                                        @Field("product_name") String productName,
                                        @Field("offset") int nextOffset);

    /**
     * Has no date range or sort, only account, product name and offset. It still parses into the
     * ReportResponse used by the sales and order reports.
     */
    @FormUrlEncoded
    @POST("customer/ws/1.3.0/getPendingReport")
    Call<ReportResponse> getPendingReport(@Field("account_id") int acc_Id,
                                          @Field("product_name") String productName,
                                          @Field("offset") int nextOffset);

    @FormUrlEncoded
    @POST("customer/ws/1.3.0/getOrderReport")
    Call<ReportResponse> getOrderReport(@Field("from_date") String fromDate,
                                        @Field("to_date") String toDate,
                                        @Field("account_id") int acc_Id,
                                        @Field("sort_by") String sortBy,
                                        @Field("product_name") String productName,
                                        @Field("offset") int nextOffset);

    /**
     * due_days is the only field, and as an int it is always present.
     */
    @FormUrlEncoded
    @POST("customer/ws/1.3.0/getOutstanding")
    Call<OutstandingResponse> getOutstandingReport(@Field("due_days") int dueDays);

    /**
     * The account id is a long here, while the report calls send account_id as an int.
     */
    @POST("customer/ws/1.3.0/getPendingBillsById/{account_id}")
    Call<PendingBillsResponse> getPendingBillsById
            (@Path("account_id") long acc_Id);

    /**
     * Same shape as the other filters plus payment_type_id. The parameter is named nextOffset but
     * fills the same offset field.
     */
    @FormUrlEncoded
    @POST("customer/ws/1.3.0/getPaymentCollectionFilter")
    Call<PaymentCollectionResponse> getPaymentCollectionFilter(@Field("serial_no") String serialNo,
                                                               @Field("payment_type_id") String paymentTypeId,
                                                               @Field("from_date") String fromDate,
                                                               @Field("to_date") String toDate,
                                                               @Field("from_amount") String fromAmount,
                                                               @Field("to_amount") String toAmount,
                                                               @Field("status") String status,
                                                               @Field("attribute") String attribute,
                                                               @Field("offset") String nextOffset);

    @FormUrlEncoded
    @POST("customer/ws/1.3.0/getPaymentCollectionHistory")
    Call<PaymentCollectionResponse> getPaymentCollectionHistory(@Field("min_id") String minId,
                                                                @Field("min_utp") String minUpdatedAt);

    /**
     * paymentId is a String placed in the path. A null value makes Retrofit throw when the request
     * is built, because path values must not be null.
     */
    @POST("customer/ws/1.3.0/getPaymentCollectionById/{paymentId}")
    Call<PaymentCollection> getPaymentCollectionDetail
            (@Path("paymentId") String paymentId);

    /**
     * The int id is always sent, while a null period is left out of the body.
     */
    @FormUrlEncoded
    @POST("customer/ws/1.3.0/getCustomerTarget")
    Call<CustomerTargetResponse> getCustomerTarget(@Field("id") int id,
                                                   @Field("period") String period);

    /**
     * No parameters, so this is a plain POST with an empty body whose reply parses as ForceUpdate.
     */
    @POST("checkMaintenance")
    Call<ForceUpdate> checkMaintenance();

}
