/*
 * Part of the stand-in for the app's backend (see BackendStandIn): users, OTPs, bearer tokens,
 * password reset, profile, and each user's wallet ("qr") account. In memory only.
 */
package stubs.backend;

import com.google.gson.*;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.*;
import java.util.concurrent.*;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;
import stubs.backend.BackendStandIn.ApiError;
import stubs.backend.BackendStandIn.Reply;
import stubs.backend.BackendStandIn.Req;

final class Accounts {

    static final class User {
        String id, phone, email, businessName, accountType, deviceHash, app, referralCode;
        byte[] salt, passwordHash;
        boolean phoneVerified;
        /** UpdateAccountRequest fields as last sent (firstName, country, businessLogoUrl, ...). */
        final JsonObject profile = new JsonObject();
        /** No endpoint adds bank accounts, so this stays as stored: empty. */
        final JsonArray bankAccounts = new JsonArray();
        /** The wallet account made at sign-up. */
        String walletId, accountNumber, accountName, bankName, ref, kycState = "none";
        double balance;
        byte[] pinSalt, pinHash;
    }

    private record Otp(String code, long expiresAt) { }

    private static final long OTP_LIFETIME_MS = 10 * 60 * 1000;
    private static final Set<String> CHANNELS = Set.of("sms", "voice", "whatsapp", "email");
    private static final String[] PROFILE_KEYS = {"firstName", "lastName", "businessCategory", "businessAddress",
            "businessState", "businessCity", "country", "businessLogoUrl", "fcmToken", "logoType", "businessTagLine"};

    final SecureRandom random = new SecureRandom();
    private final Map<String, User> users = new LinkedHashMap<>();
    private final Map<String, String> tokens = new HashMap<>();
    /** Key "purpose:userId"; purpose is verify, reset or pin. */
    private final Map<String, Otp> otps = new HashMap<>();
    private final Map<String, String> lastOtp = new ConcurrentHashMap<>();

    String lastOtpFor(String key) {
        if (key == null) return null;
        String v = lastOtp.get(key.trim());
        return v != null ? v : lastOtp.get(key.trim().toLowerCase(Locale.ROOT));
    }

    /** Routes everything under api/v1/user. */
    Reply route(Req req) {
        int n = req.segments().size();
        if (n == 1) {
            req.requireMethod("PUT");
            return updateProfile(req.json(), requireUser(req));
        }
        String action = n >= 3 && n <= 4 && "auth".equals(req.seg(1)) ? req.seg(2) + (n == 4 ? "/{}" : "") : "";
        switch (req.method() + " " + action) {
            case "POST register": return register(req.json());
            case "POST phone-verification/{}": return verifyPhone(user404(req.seg(3)), Json.reqStr(req.json(), "otp"));
            case "GET resend-phone-verification/{}": {
                User u = user404(req.seg(3));
                if (u.phoneVerified) throw new ApiError(400, "Phone number is already verified");
                return message("Verification code sent via " + issueOtp(u, "verify", channel(req)));
            }
            case "POST login": return login(req.json());
            case "POST reset-password": return sendResetOtp(Json.reqStr(req.json(), "phone"), "sms");
            case "GET resend-password-token/{}": return sendResetOtp(req.seg(3), channel(req));
            case "POST change-password": return changePassword(req.json());
            case "GET me": return new Reply(200, Json.obj("message", "User details fetched", "data", company(requireUser(req))));
            default: throw new ApiError(404, "Route not found");
        }
    }

    /** The user behind "Authorization: Bearer <token>", or HTTP 401. */
    User requireUser(Req req) {
        String h = req.authorization();
        if (h == null || !h.startsWith("Bearer ")) throw new ApiError(401, "Unauthorized: bearer token missing");
        User u = users.get(tokens.get(h.substring(7).trim()));
        if (u == null) throw new ApiError(401, "Unauthorized: invalid or expired token");
        return u;
    }

    private User user404(String id) {
        User u = users.get(id);
        if (u == null) throw new ApiError(404, "User not found");
        return u;
    }

    private Reply register(JsonObject b) {
        String phone = normalizePhone(Json.reqStr(b, "phone"));
        String password = Json.reqStr(b, "password");
        String accountType = Json.reqStr(b, "accountType");
        String email = normalizeEmail(Json.str(b, "email"));
        if (!phone.matches("\\+?[0-9]{7,15}")) throw new ApiError(400, "phone must be a valid phone number");
        checkPassword(password);
        if (email != null && !email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
            throw new ApiError(400, "email must be a valid email address");
        }
        if (find(phone) != null) throw new ApiError(409, "An account with this phone number already exists");
        if (email != null && find(email) != null) throw new ApiError(409, "An account with this email address already exists");
        User u = new User();
        u.id = Records.newId(random);
        u.phone = phone;
        u.email = email;
        u.accountType = accountType;
        u.businessName = Json.str(b, "businessName");
        u.deviceHash = Json.str(b, "deviceHash");
        u.app = Json.str(b, "app");
        u.referralCode = randomCode("ABCDEFGHJKLMNPQRSTUVWXYZ23456789", 8);
        setPassword(u, password);
        u.walletId = Records.newId(random);
        u.accountNumber = randomCode("0123456789", 10);
        u.accountName = u.businessName != null && !u.businessName.isBlank() ? u.businessName : u.phone;
        u.bankName = Records.BANKS[0][1];
        u.ref = "SR-" + randomCode("0123456789ABCDEF", 10);
        users.put(u.id, u);
        String sentTo = issueOtp(u, "verify", "sms");
        return new Reply(201, Json.obj("message", "Account created. A verification code has been sent via " + sentTo,
                "data", Json.obj("userId", u.id, "phoneVerified", false)));
    }

    private Reply verifyPhone(User u, String otp) {
        consumeOtp(u, "verify", otp);
        u.phoneVerified = true;
        return new Reply(200, Json.obj("message", "Phone number verified", "token", newToken(u),
                "data", Json.obj("user", company(u))));
    }

    private Reply login(JsonObject b) {
        User u = find(Json.reqStr(b, "phone"));
        // 400, not 401: the app treats every 401 as an expired session.
        if (u == null || !MessageDigest.isEqual(u.passwordHash, hash(Json.reqStr(b, "password"), u.salt))) {
            throw new ApiError(400, "Invalid phone number, email or password");
        }
        if (!u.phoneVerified) throw new ApiError(403, "Phone number not verified. Verify it before logging in");
        return new Reply(200, Json.obj("message", "Login successful", "token", newToken(u),
                "data", Json.obj("user", company(u))));
    }

    private Reply sendResetOtp(String phoneOrEmail, String via) {
        User u = find(phoneOrEmail);
        if (u == null) throw new ApiError(404, "No account found for " + phoneOrEmail);
        if (phoneOrEmail.contains("@") && "sms".equals(via)) via = "email";
        return message("A password reset code has been sent via " + issueOtp(u, "reset", via));
    }

    private Reply changePassword(JsonObject b) {
        String login = Json.reqStr(b, "phone"), otp = Json.reqStr(b, "otp"), password = Json.reqStr(b, "password");
        User u = find(login);
        if (u == null) throw new ApiError(404, "No account found for " + login);
        checkPassword(password);
        consumeOtp(u, "reset", otp);
        setPassword(u, password);
        tokens.values().removeIf(u.id::equals);
        return message("Password changed successfully. Log in with your new password");
    }

    private Reply updateProfile(JsonObject b, User u) {
        String email = normalizeEmail(Json.str(b, "email"));
        if (email != null) {
            User other = find(email);
            if (other != null && other != u) throw new ApiError(409, "This email address is used by another account");
            u.email = email;
        }
        if (Json.str(b, "businessName") != null) u.businessName = Json.str(b, "businessName");
        for (String k : PROFILE_KEYS) if (Json.str(b, k) != null) u.profile.addProperty(k, Json.str(b, k));
        Double employees = Json.num(b, "businessEmployees");
        if (employees != null) u.profile.addProperty("businessEmployees", employees.intValue());
        return new Reply(200, Json.obj("message", "Profile updated", "data", Json.obj("user", company(u))));
    }

    /** The user as CompanyResponse. */
    JsonObject company(User u) {
        JsonObject p = u.profile;
        return Json.obj("_id", u.id, "businessName", u.businessName, "businessAddress", Json.str(p, "businessAddress"),
                "referralCode", u.referralCode, "country", Json.str(p, "country"), "email", u.email,
                "businessLogoUrl", Json.str(p, "businessLogoUrl"), "phone", u.phone, "androidSignedUserId", null,
                "bankAccounts", u.bankAccounts.deepCopy(), "logoType", Json.str(p, "logoType"),
                "businessTagLine", Json.str(p, "businessTagLine"));
    }

    /** Routes api/v1/qr/... for the signed-in user. */
    Reply wallet(Req req, User u) {
        switch (req.method() + " " + String.join("/", req.segments())) {
            case "GET qr/accountDetails":
                return new Reply(200, Json.obj("_id", u.walletId, "currentBalance", u.balance, "kycState", u.kycState,
                        "isPinSet", u.pinHash != null));
            case "GET qr/transactions/pay-in-instructions":
                return new Reply(200, Json.obj("accountNumber", u.accountNumber, "accountName", u.accountName,
                        "bankName", u.bankName, "ref", u.ref));
            case "POST qr/accountDetails/set-transaction-pin-start":
                return message("A verification code has been sent via " + issueOtp(u, "pin", "sms"));
            case "GET qr/accountDetails/resend-transaction-pin":
                if (!otps.containsKey("pin:" + u.id)) {
                    throw new ApiError(400, "No transaction pin request in progress. Start one first");
                }
                return message("A new verification code has been sent via " + issueOtp(u, "pin", "sms"));
            case "POST qr/accountDetails/set-transaction-pin-finish": {
                JsonObject b = req.json();
                String otp = Json.reqStr(b, "otp"), pin = Json.reqStr(b, "pin");
                if (!pin.matches("[0-9]{4}")) throw new ApiError(400, "pin must be exactly 4 digits");
                consumeOtp(u, "pin", otp);
                u.pinSalt = salt();
                u.pinHash = hash(pin, u.pinSalt);
                return message("Transaction pin set successfully");
            }
            default:
                throw new ApiError(404, "Route not found");
        }
    }

    private static Reply message(String text) { return new Reply(200, Json.obj("message", text)); }

    /** Makes a 6-digit OTP and prints it as the gateway would deliver it; returns "<via> to <where>". */
    private String issueOtp(User u, String purpose, String via) {
        String to = "email".equals(via) ? u.email : u.phone;
        if (to == null) throw new ApiError(400, "This account has no email address; choose another channel");
        String code = String.format("%06d", random.nextInt(1_000_000));
        otps.put(purpose + ":" + u.id, new Otp(code, System.currentTimeMillis() + OTP_LIFETIME_MS));
        lastOtp.put(u.id, code);
        lastOtp.put(u.phone, code);
        if (u.email != null) lastOtp.put(u.email, code);
        System.out.println("[backend stand-in " + via.toUpperCase(Locale.ROOT) + " to " + to + "] Your "
                + purpose + " code is " + code);
        System.out.flush();
        return via + " to " + to;
    }

    private void consumeOtp(User u, String purpose, String code) {
        Otp otp = otps.get(purpose + ":" + u.id);
        if (otp == null || System.currentTimeMillis() > otp.expiresAt()
                || !MessageDigest.isEqual(otp.code().getBytes(), code.trim().getBytes())) {
            throw new ApiError(400, "Invalid or expired OTP");
        }
        otps.remove(purpose + ":" + u.id);
    }

    private static String channel(Req req) {
        String via = req.query().getOrDefault("via", "").toLowerCase(Locale.ROOT);
        if (via.isEmpty()) return "sms";
        if (!CHANNELS.contains(via)) throw new ApiError(400, "via must be one of sms, voice, whatsapp, email");
        return via;
    }

    private String newToken(User u) {
        String t = UUID.randomUUID().toString();
        tokens.put(t, u.id);
        return t;
    }

    private static void checkPassword(String p) { if (p.length() < 6) throw new ApiError(400, "password must be at least 6 characters"); }

    private void setPassword(User u, String password) {
        u.salt = salt();
        u.passwordHash = hash(password, u.salt);
    }

    private byte[] salt() {
        byte[] salt = new byte[16];
        random.nextBytes(salt);
        return salt;
    }

    private static byte[] hash(String secret, byte[] salt) {
        try {
            PBEKeySpec spec = new PBEKeySpec(secret.toCharArray(), salt, 10_000, 256);
            return SecretKeyFactory.getInstance("PBKDF2WithHmacSHA256").generateSecret(spec).getEncoded();
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    private String randomCode(String alphabet, int length) {
        StringBuilder sb = new StringBuilder(length);
        for (int i = 0; i < length; i++) sb.append(alphabet.charAt(random.nextInt(alphabet.length())));
        return sb.toString();
    }

    /** The user with this phone number or (if it holds "@") e-mail address, or null. */
    private User find(String login) {
        if (login == null || login.isBlank()) return null;
        boolean byEmail = login.contains("@");
        String key = byEmail ? normalizeEmail(login) : normalizePhone(login);
        for (User u : users.values()) if (key.equals(byEmail ? u.email : u.phone)) return u;
        return null;
    }

    private static String normalizePhone(String phone) { return phone.replaceAll("[\\s()-]", ""); }

    private static String normalizeEmail(String email) {
        return email == null || email.isBlank() ? null : email.trim().toLowerCase(Locale.ROOT);
    }
}
