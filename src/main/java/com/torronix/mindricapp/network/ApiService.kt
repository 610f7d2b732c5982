/*
 * Declares the HTTP endpoints used by the app as a Retrofit interface, so Retrofit builds the
 * request from each method's annotations. Most calls are suspend functions that return
 * Response<T>, which lets the caller read the status code and error body instead of catching
 * exceptions. A few methods return the parsed body directly or an RxJava Single instead. Request
 * data travels in three ways: form field maps, multipart parts, or query maps. The final group
 * takes a table name as a path segment, so one method can serve many resources.
 */
package com.torronix.mindricapp.network

import com.torronix.mindricapp.data.local.AcceptEstimateResponse
import com.torronix.mindricapp.data.local.AddProductRequestResponse
import com.torronix.mindricapp.data.local.BannerResponse
import com.torronix.mindricapp.data.local.BrandsResponse
import com.torronix.mindricapp.data.local.CategoryResponse
import com.torronix.mindricapp.data.local.ClientResponse
import com.torronix.mindricapp.data.local.ClientSingleResponse
import com.torronix.mindricapp.data.local.CreateEstimateResponse
import com.torronix.mindricapp.data.local.DocumentTypeResponse
import com.torronix.mindricapp.data.local.InventoryResponse
import com.torronix.mindricapp.data.local.NetworkResponse
import com.torronix.mindricapp.data.local.OPRResponse
import com.torronix.mindricapp.data.local.OrdersResponse
import com.torronix.mindricapp.data.local.ProductPojoResponse
import com.torronix.mindricapp.data.local.ProductRequestResponse
import com.torronix.mindricapp.data.local.PromoResponse
import com.torronix.mindricapp.data.local.ReportAddResponse
import com.torronix.mindricapp.data.local.ReportListResponse
import com.torronix.mindricapp.data.local.ReportTypeResponse
import com.torronix.mindricapp.data.local.RoleResponse
import com.torronix.mindricapp.data.local.SingleOprResponse
import com.torronix.mindricapp.data.local.SingleOrderResponse
import com.torronix.mindricapp.data.local.SingleProductResponse
import com.torronix.mindricapp.data.local.SupplierResponse
import com.torronix.mindricapp.data.local.UnitResponse
import com.torronix.mindricapp.data.local.UpdateClientResponse

import io.reactivex.Single

import java.util.HashMap

import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody

import retrofit2.Response
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.QueryMap
import retrofit2.http.Url

interface ApiService {

    @GET("banners")
    suspend fun getBannerList(): Response<BannerResponse>

    @GET("promos/active")
    suspend fun getPromo(): Response<PromoResponse>

    @GET("brands")
    suspend fun getBrandList(): Response<BrandsResponse>

    @GET("inventory")
    suspend fun getInventoryList(): Response<InventoryResponse>

    @GET("suppliers")
    suspend fun getSupplierList(): Response<SupplierResponse>

    @GET("units")
    suspend fun getUnitList(): Response<UnitResponse>

    @GET("categories")
    suspend fun getCategoryList(): Response<CategoryResponse>

    @GET("roles")
    suspend fun getRolesList(): Response<RoleResponse>

    @GET("promo/{id}")
    suspend fun getSinglePromo(@Path("id") id: String): Response<PromoResponse>

    @GET("products")
    suspend fun getProductList(): Response<ProductPojoResponse>

    /**
     * The same product/search endpoint is declared three times with different return shapes; this
     * one gives the raw Response so callers branch on isSuccessful.
     */
    @FormUrlEncoded
    @POST("product/search")
    suspend fun getProductListByMode(@FieldMap queryMap: HashMap<String, Any>): Response<ProductPojoResponse>

    /**
     * Nothing is sent until the Single is subscribed, and HTTP or network failures arrive through
     * onError rather than as a Response.
     */
    @FormUrlEncoded
    @POST("product/search")
    fun getProductListByModeAlt(@FieldMap queryMap: HashMap<String, Any>): Single<ProductPojoResponse>

    /**
     * Returning the body type directly makes Retrofit throw HttpException on a non-2xx status, so
     * this variant suits callers that handle failure with try/catch or a flow's catch.
     */
    @FormUrlEncoded
    @POST("product/search")
    suspend fun getProductListByModeFlow(@FieldMap queryMap: HashMap<String, Any>): ProductPojoResponse

    @GET("product/{id}")
    suspend fun getSingleProduct(@Path("id") productId: String): Response<SingleProductResponse>

    /**
     * The leading slash makes Retrofit resolve this path against the host root, so any path
     * segment on the base URL is dropped.
     */
    @FormUrlEncoded
    @POST("/product/rating/add")
    suspend fun submitRating(@FieldMap queryMap: HashMap<String, Any>): Response<NetworkResponse>

    /**
     * Each field map entry is form-encoded from its value's toString(), and the clientId path
     * value is URL-encoded, so a slash inside an id is escaped rather than adding a segment.
     */
    @FormUrlEncoded
    @POST("client/edit/{clientId}")
    suspend fun updateClient(
        @FieldMap queryMap: HashMap<String, Any>,
        @Path("clientId") clientID: String
    ): Response<UpdateClientResponse>

    @GET("client/{id}")
    suspend fun getClient(@Path("id") id: String): Response<ClientSingleResponse>

    /**
     * The POST carries no body; the target record is identified only by the path id.
     */
    @POST("client/delete/{id}")
    suspend fun deleteClientAccount(@Path("id") clientId: String): Response<NetworkResponse>

    @GET("orders/client/{clientId}")
    suspend fun getAllOrders(@Path("clientId") clientId: String): Response<OrdersResponse>

    @GET("order/{id}")
    suspend fun getSingleOrder(@Path("id") orderID: String): Response<SingleOrderResponse>

    /**
     * Because this returns NetworkResponse directly, a non-2xx status surfaces as a thrown
     * HttpException rather than a Response to inspect.
     */
    @POST("order/{id}/history")
    suspend fun getOrderHistory(@Path("id") orderID: String): NetworkResponse

    /**
     * As with the rating call, the leading slash resolves against the host root instead of the
     * base URL's path.
     */
    @FormUrlEncoded
    @POST("/order/status")
    suspend fun cancelQuoteRequest(@FieldMap queryMap: HashMap<String, Any>): Response<NetworkResponse>

    @FormUrlEncoded
    @POST("opr/add")
    suspend fun requestEstimate(@FieldMap queryMap: HashMap<String, Any>): Response<CreateEstimateResponse>

    @GET("oprs/client/{clientId}")
    suspend fun getPendingEstimates(@Path("clientId") clientID: String): Response<OPRResponse>

    @GET("opr/{id}")
    suspend fun getSingleEstimate(@Path("id") oprID: String): Response<SingleOprResponse>

    @GET("opr/code/{code}")
    suspend fun getSingleEstimateByOPRCode(@Path("code") oprCode: String): Response<SingleOprResponse>

    /**
     * The path placeholder is named oprID but the Kotlin parameter is oprCode; Retrofit matches on
     * the annotation name, so whatever string is passed fills {oprID}.
     */
    @POST("opr/accept/{oprID}")
    suspend fun acceptEstimate(@Path("oprID") oprCode: String): Response<AcceptEstimateResponse>

    @POST("opr/reject/{oprID}")
    suspend fun rejectEstimate(@Path("oprID") oprCode: String): Response<AcceptEstimateResponse>

    @GET
    suspend fun downloadFileWithFixedUrl(@Url fileUrl: String): Response<ResponseBody>


    @FormUrlEncoded
    @POST("client/login")
    suspend fun login(@FieldMap queryMap: HashMap<String, Any>): Response<ClientResponse>

  @FormUrlEncoded
    @POST("client/signup")
    suspend fun signup(@FieldMap queryMap: HashMap<String, Any>): Response<ClientResponse>

  @FormUrlEncoded
    @POST("creditbuyer/add")
    suspend fun applyCreditBuyer(@FieldMap queryMap: HashMap<String, Any>): Response<NetworkResponse>

    @FormUrlEncoded
    @POST("creditbuyer/contact/add")
    suspend fun addContactPerson(@FieldMap queryMap: HashMap<String, Any>): Response<NetworkResponse>

    @FormUrlEncoded
    @POST("creditbuyer/contact/edit/{id}")
    suspend fun updateContactPerson(
        @Path("id") contactPersonId: String,
        @FieldMap queryMap: HashMap<String, Any>
    ): Response<NetworkResponse>

    @GET("creditbuyer/document/types")
    suspend fun getCreditBuyerDocumentType(): Response<DocumentTypeResponse>

    /**
     * Text fields go as RequestBody parts named client_id and document_type, while the file part
     * has no name here because a MultipartBody.Part carries its own Content-Disposition with field
     * and file name.
     */
    @Multipart
    @POST("creditbuyer/document/set")
    suspend fun uploadCreditBuyerDocument(
        @Part("client_id") clientID: RequestBody,
        @Part("document_type") documentType: RequestBody,
        @Part file: MultipartBody.Part
    ): Response<NetworkResponse>

    /**
     * Each element of the list becomes a separate part of one request, so several files share the
     * same client_id and document_type.
     */
    @Multipart
    @POST("creditbuyer/document/set")
    suspend fun uploadCreditBuyerDocumentList(
        @Part("client_id") clientID: RequestBody,
        @Part("document_type") documentType: RequestBody,
        @Part files: List<MultipartBody.Part>
    ): Response<NetworkResponse>

    @POST("creditbuyer/document/add")
    suspend fun uploadCreditBuyerDocuments(@QueryMap queryMap: HashMap<String, Any>): Response<NetworkResponse>

    @GET("report/types")
    suspend fun getReportTypeList(): Response<ReportTypeResponse>

  @FormUrlEncoded
    @POST("report/request/add")
    suspend fun postReportRequest(@FieldMap queryMap: HashMap<String, Any>): Response<ReportAddResponse>

  @GET("report/requests/client/{clientId}")
    suspend fun getRequestedReportList(@Path("clientId") clientID: String): Response<ReportListResponse>

  @FormUrlEncoded
    @POST("medicine/request/add")
    suspend fun addProductRequest(@FieldMap queryMap: HashMap<String, Any>): Response<AddProductRequestResponse>

     @GET("medicine/requests/client/{clientId}")
    suspend fun getProductRequestList(@Path("clientId") clientID: String): Response<ProductRequestResponse>


    // Generic REST
    @FormUrlEncoded
    @POST("{table_name}/add")
    suspend fun postRecord(
        @Path("table_name") tableName: String,
        @FieldMap queryMap: HashMap<String, Any>
    ): Response<NetworkResponse>

    /**
     * The edit values go into the query string instead of a form body, unlike postRecord, which
     * sends them as form fields.
     */
    @POST("{table_name}/edit/{id}")
    suspend fun updateRecord(
        @Path("table_name") tableName: String,
        @Path("id") id: String,
        @QueryMap queryMap: HashMap<String, Any>
    ): Response<NetworkResponse>

    /**
     * The table name fills a path segment, so one method serves the delete route of any resource
     * that follows the {table}/delete/{id} pattern.
     */
    @POST("{table_name}/delete/{id}")
    suspend fun deleteRecord(
        @Path("table_name") tableName: String,
        @Path("id") id: String
    ): Response<NetworkResponse>

    /**
     * The result is parsed as the generic NetworkResponse, whatever the table, so record-specific
     * fields are read only as far as that type allows.
     */
    @GET("{table_name}/id/{id}")
    suspend fun getSingleRecord(
        @Path("table_name") tableName: String,
        @Path("id") id: String
    ): Response<NetworkResponse>

}
