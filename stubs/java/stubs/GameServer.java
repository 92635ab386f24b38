/*
 * Stand-in for the game's server, which cannot be had here: a small HTTP server on loopback that
 * answers the endpoints the app's screens call, routed by the last path segment. It keeps users,
 * OTPs, tokens, wallets, bank numbers, bids, deposits and withdrawals in memory, seeded from
 * stubs/seed.json, and computes every answer from the request and that state. OTPs are printed on
 * its console.
 *
 * Start alone: java -cp <classes> stubs.GameServer <port> [seed.json]
 */
package stubs;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class GameServer {

    public static final Path SEED = Paths.get("stubs", "seed.json");

    static class User {
        String regNo, fullName, mobile, referCode, token;
        int wallet;
        boolean blocked;
        String phonePay = "NA", googlePay = "NA", paytm = "NA";
        final List<JsonObject> bids = new ArrayList<>(), deposits = new ArrayList<>(), withdrawals = new ArrayList<>();
    }

    private final JsonObject config;
    private final JsonArray draws, gameRates, depositAccounts;
    private final String depositStatus;
    private final Map<String, User> usersByMobile = new HashMap<>();
    private final Map<String, String> otps = new HashMap<>();
    private final Set<String> depositRefs = new HashSet<>();
    private final SecureRandom random = new SecureRandom();
    private int nextRegNo = 1000, nextRecord = 1;
    private HttpServer http;

    public GameServer(Path seedFile) throws IOException {
        JsonObject seed = new JsonParser().parse(Files.readString(seedFile)).getAsJsonObject();
        config = seed.getAsJsonObject("app_config");
        draws = seed.getAsJsonArray("draws");
        gameRates = seed.getAsJsonArray("game_rates");
        depositAccounts = seed.getAsJsonArray("deposit_accounts");
        depositStatus = seed.get("deposit_status").getAsString();
        for (JsonElement element : seed.getAsJsonArray("users")) {
            JsonObject u = element.getAsJsonObject();
            User user = new User();
            user.regNo = u.get("reg_no").getAsString();
            user.fullName = u.get("full_name").getAsString();
            user.mobile = u.get("mobile").getAsString();
            user.referCode = u.get("refer_code").getAsString();
            user.wallet = u.get("wallet").getAsInt();
            user.blocked = u.get("blocked").getAsBoolean();
            user.phonePay = u.get("phone_pay_mobile").getAsString();
            user.googlePay = u.get("google_pay_mobile").getAsString();
            user.paytm = u.get("paytm_pay_mobile").getAsString();
            addAll(user.bids, u.getAsJsonArray("bids"));
            addAll(user.deposits, u.getAsJsonArray("deposits"));
            addAll(user.withdrawals, u.getAsJsonArray("withdrawals"));
            for (JsonObject deposit : user.deposits) {
                depositRefs.add(deposit.get("transaction_id").getAsString());
            }
            usersByMobile.put(user.mobile, user);
            nextRegNo = Math.max(nextRegNo, Integer.parseInt(user.regNo) + 1);
        }
    }

    private static void addAll(List<JsonObject> list, JsonArray array) {
        for (JsonElement element : array) {
            list.add(element.getAsJsonObject());
        }
    }

    /** Listens on 127.0.0.1 at the given port, 0 for any free one. */
    public GameServer start(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::handle);
        http.start();
        return this;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    /** The OTP last sent to this number, as the user reads it from the console. */
    public synchronized String otpOf(String mobile) {
        return otps.get(mobile);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String endpoint = path.substring(path.lastIndexOf('/') + 1);
        JsonObject request = new JsonObject();
        if ("POST".equals(exchange.getRequestMethod())) {
            JsonElement body = new JsonParser().parse(new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8));
            if (body.isJsonObject()) {
                request = body.getAsJsonObject();
            }
        }
        JsonObject reply;
        synchronized (this) {
            reply = answer(endpoint, request);
        }
        byte[] bytes = reply == null ? "{\"msg\":\"Not found\"}".getBytes(StandardCharsets.UTF_8)
                : reply.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().add("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(reply == null ? 404 : 200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    JsonObject answer(String endpoint, JsonObject request) {
        switch (endpoint) {
            case "app_setup":
                JsonObject setup = config.deepCopy();
                setup.addProperty("code", "1");
                return setup;
            case "otp_register":
                return usersByMobile.containsKey(text(request, "mobile")) ? sendOtp(text(request, "mobile"))
                        : result("0", "This mobile number is not registered. Please sign up.");
            case "otp_un_register":
                return usersByMobile.containsKey(text(request, "mobile"))
                        ? result("0", "This mobile number is already registered. Please sign in.")
                        : sendOtp(text(request, "mobile"));
            case "registration":
                return register(request);
            case "login_with_otp":
                return login(request);
            default:
                break;
        }
        User user = usersByMobile.values().stream()
                .filter(u -> u.token != null && u.regNo.equals(text(request, "reg_no")) && u.token.equals(text(request, "token")))
                .findFirst().orElse(null);
        if (user == null) {
            return isKnown(endpoint) ? result("0", "Session expired. Please sign in again.") : null;
        }
        switch (endpoint) {
            case "home":
                if (user.blocked) {
                    return result("2", "Your account has been blocked. Please contact support.");
                }
                JsonObject home = result("1", "Success");
                home.addProperty("wallet", "" + user.wallet);
                home.addProperty("full_name", user.fullName);
                home.addProperty("mobile", user.mobile);
                home.addProperty("mobile_verification_status", "YES");
                home.add("lottery_list", draws);
                return home;
            case "profile":
                JsonObject profile = result("1", "Success");
                profile.add("profile", profile(user));
                return profile;
            case "update_bank_wallet":
                user.phonePay = text(request, "phone_pay_mobile");
                user.googlePay = text(request, "google_pay_mobile");
                user.paytm = text(request, "paytm_pay_mobile");
                JsonObject saved = result("1", "Bank and wallet numbers saved");
                saved.add("profile", profile(user));
                return saved;
            case "game_rate":
                JsonObject rates = result("1", "Success");
                rates.add("game_rate_list", gameRates);
                return rates;
            case "submit_game_number":
                return submitBets(user, request);
            case "lottery_history":
                return history(user.bids, "lottery_record", request);
            case "deposit_amount_screen":
                JsonObject depositScreen = result("1", "Success");
                depositScreen.addProperty("wallet", "" + user.wallet);
                depositScreen.addProperty("deposit_ac_status", depositStatus);
                depositScreen.add("deposit_ac_list", depositAccounts);
                return depositScreen;
            case "deposit_amount":
                return deposit(user, request);
            case "deposit_history":
                return history(user.deposits, "deposit_history", request);
            case "withdraw_amount_screen":
                JsonObject withdrawScreen = result("1", "Success");
                withdrawScreen.addProperty("wallet", "" + user.wallet);
                withdrawScreen.addProperty("user_bank_wallet_status", bankStatus(user));
                withdrawScreen.addProperty("phone_pay_mobile", user.phonePay);
                withdrawScreen.addProperty("google_pay_mobile", user.googlePay);
                withdrawScreen.addProperty("paytm_pay_mobile", user.paytm);
                return withdrawScreen;
            case "withdraw_amount":
                return withdraw(user, request);
            case "withdraw_history":
                return history(user.withdrawals, "withdraw_history", request);
            default:
                return null;
        }
    }

    private static boolean isKnown(String endpoint) {
        return List.of("home", "profile", "update_bank_wallet", "game_rate", "submit_game_number", "lottery_history",
                "deposit_amount_screen", "deposit_amount", "deposit_history", "withdraw_amount_screen",
                "withdraw_amount", "withdraw_history").contains(endpoint);
    }

    private JsonObject sendOtp(String mobile) {
        String otp = String.format("%06d", random.nextInt(1_000_000));
        otps.put(mobile, otp);
        System.out.println("[game server] OTP for " + mobile + ": " + otp);
        return result("1", "OTP sent to " + mobile);
    }

    private boolean otpMatches(JsonObject request) {
        String otp = otps.get(text(request, "mobile"));
        return otp != null && otp.equals(text(request, "otp"));
    }

    private JsonObject register(JsonObject request) {
        String mobile = text(request, "mobile");
        if (usersByMobile.containsKey(mobile)) {
            return result("0", "This mobile number is already registered. Please sign in.");
        }
        if (!otpMatches(request)) {
            return result("0", "Invalid OTP");
        }
        otps.remove(mobile);
        User user = new User();
        user.regNo = "" + nextRegNo++;
        user.fullName = text(request, "full_name");
        user.mobile = mobile;
        user.referCode = "REF" + user.regNo;
        usersByMobile.put(mobile, user);
        return session(user, "Registration successful");
    }

    private JsonObject login(JsonObject request) {
        User user = usersByMobile.get(text(request, "mobile"));
        if (user == null || !otpMatches(request)) {
            return result("0", "Invalid OTP");
        }
        otps.remove(user.mobile);
        return session(user, "Login successful");
    }

    /** A new token each time: the one issued before it goes stale. */
    private JsonObject session(User user, String msg) {
        byte[] bytes = new byte[16];
        random.nextBytes(bytes);
        StringBuilder token = new StringBuilder();
        for (byte b : bytes) {
            token.append(String.format("%02x", b));
        }
        user.token = token.toString();
        JsonObject reply = result("1", msg);
        reply.addProperty("reg_no", user.regNo);
        reply.addProperty("token", user.token);
        return reply;
    }

    private static JsonObject profile(User user) {
        JsonObject profile = new JsonObject();
        profile.addProperty("full_name", user.fullName);
        profile.addProperty("mobile", user.mobile);
        profile.addProperty("mobile_verification_status", "YES");
        profile.addProperty("wallet", "" + user.wallet);
        profile.addProperty("refer_code", user.referCode);
        profile.addProperty("user_bank_wallet_status", bankStatus(user));
        profile.addProperty("phone_pay_mobile", user.phonePay);
        profile.addProperty("google_pay_mobile", user.googlePay);
        profile.addProperty("paytm_pay_mobile", user.paytm);
        return profile;
    }

    private static String bankStatus(User user) {
        return "NA".equals(user.phonePay) && "NA".equals(user.googlePay) && "NA".equals(user.paytm) ? "NO" : "YES";
    }

    private JsonObject submitBets(User user, JsonObject request) {
        JsonArray items = new JsonParser().parse(text(request, "cart_bet_item")).getAsJsonArray();
        int total = 0;
        for (JsonElement item : items) {
            total += item.getAsJsonObject().get("GameAmount").getAsInt();
        }
        if (items.size() == 0 || total <= 0) {
            return result("0", "Please add a bet");
        }
        if (!("" + total).equals(text(request, "total_amount"))) {
            return result("0", "Total amount does not match the bets");
        }
        if (total > user.wallet) {
            return result("0", "Insufficient wallet balance");
        }
        user.wallet -= total;
        for (JsonElement element : items) {
            JsonObject item = element.getAsJsonObject();
            JsonObject bid = record(user);
            bid.addProperty("lottery_name", text(request, "lottery_name"));
            bid.addProperty("lottery_game_type", item.get("GameType").getAsString());
            bid.addProperty("lottery_category_type", item.get("GameCategory").getAsString());
            bid.addProperty("lottery_numbers", item.get("GameNumber").getAsString());
            bid.addProperty("result_number", "NA");
            bid.addProperty("lottery_rate", rateOf(item.get("GameCategory").getAsString()));
            bid.addProperty("lottery_amount", item.get("GameAmount").getAsString());
            bid.addProperty("won_lottery_amount", "0");
            bid.addProperty("status", "PENDING");
            user.bids.add(bid);
        }
        return result("1", "Bet placed for Rs. " + total);
    }

    private String rateOf(String category) {
        for (JsonElement rate : gameRates) {
            if (rate.getAsJsonObject().get("game_name").getAsString().equals(category)) {
                return rate.getAsJsonObject().get("game_rate").getAsString();
            }
        }
        return "NA";
    }

    private JsonObject deposit(User user, JsonObject request) {
        String ref = text(request, "merchant_transaction_id");
        int amount = amountOf(request);
        if (amount < 0) {
            return result("0", "Please enter the amount in whole rupees");
        }
        if (amount < 100) {
            return result("0", "Minimum deposit limit is Rs. 100");
        }
        if (!depositRefs.add(ref)) {
            return result("0", "This reference number has already been used");
        }
        JsonObject deposit = record(user);
        deposit.addProperty("amount", "" + amount);
        deposit.addProperty("transaction_id", ref);
        deposit.addProperty("status", "PROCESS");
        deposit.addProperty("status_msg", "Waiting for the payment to be checked");
        user.deposits.add(deposit);
        return result("1", "Deposit request received");
    }

    private JsonObject withdraw(User user, JsonObject request) {
        int amount = amountOf(request);
        if (amount < 0) {
            return result("0", "Please enter the amount in whole rupees");
        }
        String account;
        switch (text(request, "select_account_type")) {
            case "PhonePay": account = user.phonePay; break;
            case "GooglePay": account = user.googlePay; break;
            case "PaytmPay": account = user.paytm; break;
            default: return result("0", "Please choose the account to pay out to");
        }
        if ("NA".equals(account)) {
            return result("0", "No number is saved for " + text(request, "select_account_type"));
        }
        if (amount < 200) {
            return result("0", "Minimum withdraw limit is Rs. 200");
        }
        if (amount > user.wallet) {
            return result("0", "Insufficient wallet balance");
        }
        user.wallet -= amount;
        JsonObject withdrawal = record(user);
        withdrawal.addProperty("amount", "" + amount);
        withdrawal.addProperty("transaction_id", "WD" + withdrawal.get("id").getAsInt());
        withdrawal.addProperty("status", "PROCESS");
        withdrawal.addProperty("status_msg", "To be paid to " + text(request, "select_account_type") + " " + account);
        user.withdrawals.add(withdrawal);
        return result("1", "Withdraw request received");
    }

    /** The amount asked for in whole rupees, or -1 where it is not a whole number. */
    private static int amountOf(JsonObject request) {
        try {
            return Integer.parseInt(text(request, "amount"));
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    private JsonObject record(User user) {
        JsonObject record = new JsonObject();
        record.addProperty("id", nextRecord++);
        record.addProperty("reg_no", user.regNo);
        record.addProperty("created_at", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()));
        return record;
    }

    private static JsonObject history(List<JsonObject> records, String key, JsonObject request) {
        JsonArray list = new JsonArray();
        for (JsonObject record : records) {
            if (record.get("status").getAsString().equals(text(request, "status"))) {
                list.add(record);
            }
        }
        JsonObject reply = result("1", "Success");
        reply.add(key, list);
        return reply;
    }

    private static JsonObject result(String code, String msg) {
        JsonObject reply = new JsonObject();
        reply.addProperty("code", code);
        reply.addProperty("msg", msg);
        return reply;
    }

    private static String text(JsonObject request, String key) {
        JsonElement value = request.get(key);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    public static void main(String[] args) throws IOException {
        GameServer server = new GameServer(args.length > 1 ? Paths.get(args[1]) : SEED).start(Integer.parseInt(args[0]));
        System.out.println("[game server] listening on http://127.0.0.1:" + server.port());
    }
}
