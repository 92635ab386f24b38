/*
 * Declares the HTTP endpoints of the game backend as a Retrofit interface, one method per call,
 * and each method returns a Call that is sent only when the caller runs execute() or enqueue().
 * Every method takes its path through @Url, so the address given at call time is resolved against
 * the base URL of the Retrofit instance that builds the proxy, and an absolute URL replaces that
 * base. All endpoints except app_setup are POSTs whose JsonObject body is serialized by that
 * instance's converter. Each response body is parsed into the model type named in its Call.
 */
package com.galtevio.game.api;

import com.galtevio.game.model.AppConfig;
import com.galtevio.game.model.BankAddResponse;
import com.galtevio.game.model.DepositAmountScreenModel;
import com.galtevio.game.model.DepositHistoryModel;
import com.galtevio.game.model.GameNumberModel;
import com.galtevio.game.model.GameRateModel;
import com.galtevio.game.model.HomeScreenModel;
import com.galtevio.game.model.LoginResponse;
import com.galtevio.game.model.LotteryRecordScreenModel;
import com.galtevio.game.model.LotteryResultScreenModel;
import com.galtevio.game.model.ProfileDetailModel;
import com.galtevio.game.model.QueryListModel;
import com.galtevio.game.model.ResponseSuccess;
import com.galtevio.game.model.WithdrawAmountScreenModel;
import com.galtevio.game.model.WithdrawHistoryModel;
import com.google.gson.JsonObject;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Url;

public interface APIService {

    @POST
    Call<LoginResponse> registration(@Url String url, @Body JsonObject reg_param_obj);

    @POST
    Call<LoginResponse> login_with_otp(@Url String url, @Body JsonObject login_param_obj);

    /**
     * The only GET. It sends no body, so any parameters it needs must be carried in the url string
     * itself.
     */
    @GET
    Call<AppConfig> app_setup(@Url String url);

    @POST
    Call<HomeScreenModel> home(@Url String url, @Body JsonObject reg_param_obj);

    @POST
    Call<ProfileDetailModel> profile(@Url String url, @Body JsonObject reg_param_obj);

    @POST
    Call<GameRateModel> game_rate(@Url String url, @Body JsonObject reg_param_obj);

    /**
     * Shares GameRateModel with game_rate, so both replies must fit the same field mapping.
     */
    @POST
    Call<GameRateModel> filter_game_rate(@Url String url, @Body JsonObject reg_param_obj);

    @POST
    Call<GameNumberModel> filter_game_number(@Url String url, @Body JsonObject reg_param_obj);

    /**
     * This endpoint and the other action endpoints all decode into ResponseSuccess, so a change to
     * that class affects every one of them at once.
     */
    @POST
    Call<ResponseSuccess> submit_game_number(@Url String url, @Body JsonObject reg_param_obj);

    @POST
    Call<WithdrawAmountScreenModel> withdraw_amount_screen(@Url String url, @Body JsonObject reg_param_obj);

    @POST
    Call<BankAddResponse> update_bank_wallet(@Url String url, @Body JsonObject reg_param_obj);

    @POST
    Call<WithdrawHistoryModel> withdraw_history(@Url String url, @Body JsonObject reg_param_obj);

    @POST
    Call<ResponseSuccess> withdraw_amount(@Url String url, @Body JsonObject reg_param_obj);

    @POST
    Call<DepositAmountScreenModel> deposit_amount_screen(@Url String url, @Body JsonObject reg_param_obj);

    @POST
    Call<ResponseSuccess> deposit_amount(@Url String url, @Body JsonObject reg_param_obj);

    @POST
    Call<DepositHistoryModel> deposit_history(@Url String url, @Body JsonObject reg_param_obj);

    @POST
    Call<LotteryRecordScreenModel> lottery_history(@Url String url, @Body JsonObject reg_param_obj);

    @POST
    Call<LotteryResultScreenModel> lottery_result_history(@Url String url, @Body JsonObject reg_param_obj);

    @POST
    Call<ResponseSuccess> otp_register(@Url String url, @Body JsonObject reg_param_obj);

    @POST
    Call<ResponseSuccess> otp_un_register(@Url String url, @Body JsonObject reg_param_obj);

    @POST
    Call<ResponseSuccess> user_query(@Url String url, @Body JsonObject reg_param_obj);

    @POST
    Call<QueryListModel> user_query_list(@Url String url, @Body JsonObject reg_param_obj);

}
