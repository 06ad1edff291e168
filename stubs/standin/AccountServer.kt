/*
 * Stand-in for the account, membership and remote-configuration servers that the account module
 * (com.ralbenex.accountservices) talks to, and for the server of the agreement pages; the real ones
 * can't be had here. A small working HTTP server on this machine's loopback address: it keeps
 * users, verification codes, sessions, orders, QR logins and invitations in memory, reads and
 * writes the bodies with the app's own EncryptHelper classes, and answers the endpoints the code
 * calls. It sells nothing: no order is ever paid and no user is ever a member. A verification code
 * is not sent anywhere; it is written to the log (and kept for lastCode), as the text message a
 * user would get. The update that the version check advertises is an empty archive it makes.
 *
 * start() serves it once per process and points the system property "account.server.url" (read by
 * net.Net, netV2.Net, remote.RemoteNet and WebLoadActivity) at it.
 */
package standin

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.ralbenex.accountservices.net.utils.EncryptHelper as EncryptHelperV1
import com.ralbenex.accountservices.netV2.utils.EncryptHelper as EncryptHelperV2
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.ByteArrayOutputStream
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicInteger
import java.util.zip.ZipOutputStream
import kotlin.random.Random

object AccountServer {
    private class User(val userNo: String, var mobile: String?) {
        var password: String? = null
        var userName: String? = null
        var userAvatar: String? = null
        val thirdIds = HashMap<String, String>() // login type -> openId
        val inviteCode = userNo.takeLast(6)
        var invitedBy: String? = null
    }

    private class Order(val outTradeNo: String, val userNo: String)

    /** A request: the path, the decrypted parameters and the signed-in user, if any. */
    private class Call(val method: String, val path: String, val params: JsonObject, val user: User?, val headers: Map<String, String>) {
        fun str(name: String): String? = params[name]?.takeUnless { it.isJsonNull }?.asString

        /** The account a passport request names: its mobile number, else its email. */
        val account: String? get() = str("mobile") ?: str("email")
    }

    private class Reply(val code: Int, val msg: String, val data: JsonElement? = null, val token: String? = null)

    private var server: HttpServer? = null
    private val users = ConcurrentHashMap<String, User>() // userNo -> user
    private val sessions = ConcurrentHashMap<String, String>() // token -> userNo
    private val codes = ConcurrentHashMap<String, String>() // mobile or email -> last code sent
    private val orders = ConcurrentHashMap<String, Order>()
    private val qrLogins = ConcurrentHashMap<String, String>() // qr code -> waiting, scanned:userNo, confirmed:userNo, cancelled
    private val functionUses = ConcurrentHashMap<String, Int>() // userNo|functionId -> uses
    private val nextUserNo = AtomicInteger(10_000_000)
    private const val FREE_FUNCTION_USES = 3

    /** Starts the server if it isn't running and returns its base URL, also set as "account.server.url". */
    @JvmStatic
    @Synchronized
    fun start(): String {
        val running = server ?: HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0).apply {
            createContext("/") { exchange -> exchange.use { handle(it) } }
            executor = Executors.newCachedThreadPool { r -> Thread(r, "account-server").apply { isDaemon = true } }
            start()
            server = this
        }
        val url = "http://${running.address.address.hostAddress}:${running.address.port}"
        System.setProperty("account.server.url", url)
        return url
    }

    /** The last verification code "sent" to a phone number or e-mail address. */
    @JvmStatic
    fun lastCode(account: String): String? = codes[account]

    private fun handle(exchange: HttpExchange) {
        val path = exchange.requestURI.path
        val query = exchange.requestURI.rawQuery.orEmpty()
        val body = exchange.requestBody.readBytes().toString(Charsets.UTF_8)
        when {
            path.startsWith("/api/") -> {
                val enData = if (body.isNotBlank()) JsonParser.parseString(body).asJsonObject["enData"]?.asString
                else queryParams(query)["enData"]
                val params = enData?.let { decodeValues(JsonParser.parseString(EncryptHelperV2.desDecrypt(it)).asJsonObject) } ?: JsonObject()
                val headers = exchange.requestHeaders.entries.associate { it.key.lowercase() to it.value.first() }
                val call = Call(exchange.requestMethod, path, params, headers["token"]?.let { sessions[it] }?.let { users[it] }, headers)
                if (path == "/api/passport/sse/qrLogin") return qrLoginEvents(exchange, call)
                val reply = v2(call)
                reply.token?.let { exchange.responseHeaders.add("refreshtoken", it) }
                send(exchange, EncryptHelperV2.desEncrypt(json(reply))!!)
            }
            path == "/system/checkVersion" -> {
                // The V1 server: hex DES; the app compares lastVersion with its own version code.
                val version = JsonObject().apply {
                    addProperty("updateUrl", "${System.getProperty("account.server.url")}/download/app.apk")
                    // This version is fixed at 2 whatever the app is, so an app whose version code
                    // is below 2 is offered an update on every check. That update downloads as the
                    // empty archive served at /download/app.apk.
                    addProperty("lastVersion", "2")
                    addProperty("minVersion", "1")
                    addProperty("forceUpdate", 0)
                    addProperty("isUpdate", 1)
                    addProperty("updateDesc", "修复已知问题")
                }
                send(exchange, EncryptHelperV1.desEncrypt(json(Reply(0, "success", version)))!!)
            }
            path.startsWith("/app/") -> {
                // The agreement pages (WebLoadActivity, AgreementConfig): a titled page naming the app.
                val title = pageTitles[path.removePrefix("/app/")] ?: return send(exchange, "", 404)
                exchange.responseHeaders.add("Content-Type", "text/html; charset=utf-8")
                send(exchange, "<html><head><meta charset=\"utf-8\"><title>$title</title></head>" +
                    "<body><h1>$title</h1><p>${queryParams(query)["name"].orEmpty()}</p></body></html>")
            }
            path == "/download/app.apk" -> send(exchange, apk)
            else -> remoteConfig(path)?.let { send(exchange, json(it)) } ?: send(exchange, "", 404)
        }
    }

    private val pageTitles = mapOf("userAgreement" to "用户协议", "privacy" to "隐私政策", "userInfo" to "个人信息收集清单", "thirdSDK" to "第三方SDK共享清单")

    /** The update that checkVersion advertises: an archive with nothing in it. */
    private val apk = ByteArrayOutputStream().also { ZipOutputStream(it).close() }.toByteArray()

    private fun send(exchange: HttpExchange, text: String, status: Int = 200) = send(exchange, text.toByteArray(Charsets.UTF_8), status)

    private fun send(exchange: HttpExchange, bytes: ByteArray, status: Int = 200) {
        exchange.sendResponseHeaders(status, if (bytes.isEmpty()) -1 else bytes.size.toLong())
        exchange.responseBody.write(bytes)
    }

    private fun json(reply: Reply): String = JsonObject().apply {
        addProperty("code", reply.code)
        addProperty("msg", reply.msg)
        add("data", reply.data ?: JsonNull.INSTANCE)
    }.toString()

    private fun queryParams(query: String): Map<String, String> = query.split('&').filter { it.contains('=') }
        .associate { it.substringBefore('=') to URLDecoder.decode(it.substringAfter('='), "UTF-8") }

    /** The app sends form values still URL-encoded inside the encrypted JSON. */
    private fun decodeValues(params: JsonObject) = JsonObject().apply {
        params.entrySet().forEach { (k, v) ->
            if (v.isJsonPrimitive && v.asJsonPrimitive.isString) addProperty(k, URLDecoder.decode(v.asString, "UTF-8")) else add(k, v)
        }
    }

    private fun obj(vararg pairs: Pair<String, Any?>) = JsonObject().apply {
        pairs.forEach { (k, v) ->
            when (v) {
                null -> add(k, JsonNull.INSTANCE)
                is JsonElement -> add(k, v)
                is Number -> addProperty(k, v)
                is Boolean -> addProperty(k, v)
                else -> addProperty(k, v.toString())
            }
        }
    }

    private fun ok(data: JsonElement? = null) = Reply(0, "success", data)

    private fun login(user: User, register: Boolean): Reply {
        val token = UUID.randomUUID().toString().replace("-", "")
        sessions[token] = user.userNo
        return Reply(0, "success", obj("userNo" to user.userNo, "register" to register), token)
    }

    private fun userByMobile(mobile: String?) = users.values.firstOrNull { mobile != null && it.mobile == mobile }

    private fun userByThird(type: String, openId: String?) = users.values.firstOrNull { openId != null && it.thirdIds[type] == openId }

    private fun newUser(mobile: String?): User {
        val user = User(nextUserNo.incrementAndGet().toString(), mobile)
        users[user.userNo] = user
        return user
    }

    /** Checks and uses up the code last sent to the call's phone number (or e-mail). */
    private fun codeMatches(call: Call): Boolean {
        val account = call.account ?: return false
        val code = call.str("code") ?: return false
        return codes.remove(account, code)
    }

    private val thirdTypes = setOf("wechat", "qq", "huawei", "xiaomi", "google", "facebook")

    private val signedInPassportCalls = setOf("bind", "unBind", "modifyLocal", "modifyPwd", "authInfo", "deregister", "qrStatus")

    private fun v2(call: Call): Reply {
        val type = call.str("type")
        val needsUser = !call.path.startsWith("/api/passport/") || call.path.substringAfterLast('/') in signedInPassportCalls
        if (needsUser && call.user == null && !call.path.startsWith("/api/member/product")) return Reply(3, "登录已失效，请重新登录")
        val user = call.user
        return when (call.path.removePrefix("/api")) {
            "/passport/sendCode" -> {
                val account = call.account ?: return Reply(1, "参数错误")
                // The code is a six-digit number from 100000 to 999999, since nextInt(900000)
                // gives 0 to 899999. No text message or e-mail carries it. It only goes to the log
                // and the codes map.
                val code = (100000 + Random.nextInt(900000)).toString()
                codes[account] = code
                android.util.Log.i("AccountServer", "verification code for $account: $code")
                ok()
            }
            "/passport/registerAndLogin" -> when (type) {
                "mobile_code", "email_code" -> if (!codeMatches(call)) Reply(2001, "验证码错误") else {
                    val existing = userByMobile(call.account)
                    if (existing != null) login(existing, false)
                    else login(newUser(call.account).apply { password = call.str("password") }, true)
                }
                in thirdTypes -> {
                    val existing = userByThird(type!!, call.str("openId"))
                    when {
                        existing != null -> login(existing, false)
                        call.str("openId") == null -> Reply(1, "参数错误")
                        call.str("mobile") != null && !codeMatches(call) -> Reply(2001, "验证码错误")
                        else -> {
                            val byMobile = userByMobile(call.str("mobile"))
                            val created = byMobile ?: newUser(call.str("mobile"))
                            created.thirdIds[type] = call.str("openId")!!
                            created.userName = created.userName ?: call.str("userName")
                            created.userAvatar = created.userAvatar ?: call.str("userAvatar")
                            login(created, byMobile == null)
                        }
                    }
                }
                else -> Reply(2005, "不支持的登录方式")
            }
            "/passport/register" -> when {
                type != "mobile_code" && type != "email_code" -> Reply(2005, "不支持的注册方式")
                userByMobile(call.account) != null -> Reply(2002, "账号已注册")
                !codeMatches(call) -> Reply(2001, "验证码错误")
                else -> { newUser(call.account).password = call.str("password"); ok() }
            }
            "/passport/localLogin" -> {
                val found = userByMobile(call.account) ?: return Reply(2003, "账号不存在")
                when (type) {
                    "mobile", "email" -> if (found.password != null && found.password == call.str("password")) login(found, false)
                    else Reply(2004, "账号或密码错误")
                    "mobile_code", "email_code" -> if (codeMatches(call)) login(found, false) else Reply(2001, "验证码错误")
                    else -> Reply(2005, "不支持的登录方式")
                }
            }
            "/passport/thirdLogin" -> userByThird(type.orEmpty(), call.str("openId"))?.let { login(it, false) }
                ?: Reply(2201, "请先绑定手机号")
            "/passport/resetPwd" -> {
                val found = userByMobile(call.account) ?: return Reply(2003, "账号不存在")
                if (!codeMatches(call)) Reply(2001, "验证码错误") else { found.password = call.str("password"); ok() }
            }
            "/passport/bind" -> when {
                type in thirdTypes -> {
                    if (userByThird(type!!, call.str("openId")) != null) Reply(2002, "该账号已绑定其他用户")
                    else { user!!.thirdIds[type] = call.str("openId") ?: return Reply(1, "参数错误"); ok() }
                }
                userByMobile(call.str("mobile")) != null -> Reply(2002, "该手机号已绑定其他账号")
                !codeMatches(call) -> Reply(2001, "验证码错误")
                else -> { user!!.mobile = call.str("mobile"); ok() }
            }
            "/passport/modifyLocal" -> when {
                userByMobile(call.str("mobile")) != null -> Reply(2002, "该手机号已绑定其他账号")
                !codeMatches(call) -> Reply(2001, "验证码错误")
                else -> { user!!.mobile = call.str("mobile"); ok() }
            }
            "/passport/modifyPwd" -> if (user!!.password != call.str("password")) Reply(2004, "原密码错误")
            else { user.password = call.str("newPassword"); ok() }
            "/passport/authInfo" -> ok(obj(
                "isBindMobile" to (user!!.mobile != null), "isBindHuawei" to ("huawei" in user.thirdIds),
                "isBindQQ" to ("qq" in user.thirdIds), "isBindWechat" to ("wechat" in user.thirdIds),
                "isBindXiaomi" to ("xiaomi" in user.thirdIds), "mobile" to user.mobile,
            ))
            "/passport/unBind" -> { user!!.thirdIds.remove(type); ok() }
            "/passport/deregister" -> {
                users.remove(user!!.userNo)
                sessions.values.removeAll { it == user.userNo }
                ok()
            }
            "/passport/qrCode" -> UUID.randomUUID().toString().let { qrLogins[it] = "waiting"; ok(obj("code" to it)) }
            "/passport/qrStatus" -> {
                // The signed-in phone scans the code (first call), then confirms the login (second).
                val code = call.str("code").orEmpty()
                when {
                    qrLogins.replace(code, "waiting", "scanned:${user!!.userNo}") -> ok()
                    qrLogins.replace(code, "scanned:${user.userNo}", "confirmed:${user.userNo}") -> ok()
                    else -> Reply(3203, "二维码已失效")
                }
            }
            "/passport/qrCancel" -> { qrLogins.computeIfPresent(call.str("code").orEmpty()) { _, _ -> "cancelled" }; ok() }
            "/vipUser/userInfo" -> if (call.method == "POST") {
                call.str("userName")?.let { user!!.userName = it }
                call.str("userAvatar")?.let { user!!.userAvatar = it }
                ok()
            } else ok(obj("userNo" to user!!.userNo, "userName" to (user.userName ?: user.mobile), "userAvatar" to user.userAvatar))
            "/vipUser/status" -> ok(obj("isVip" to false, "vipType" to 0, "expireTime" to null))
            "/vipUser/function" -> {
                val key = "${user!!.userNo}|${call.headers["functionid"]}"
                val used = functionUses[key] ?: 0
                when {
                    call.method == "GET" -> ok(obj("residue" to FREE_FUNCTION_USES - used))
                    used >= FREE_FUNCTION_USES -> Reply(3101, "免费次数已用完")
                    else -> { functionUses[key] = used + 1; ok() }
                }
            }
            "/member/products", "/member/product", "/member/productByProductIds", "/member/productByFunctionId" -> {
                val ids = call.str("prodcutIds")?.split(',')?.map { it.trim() }
                ok(JsonArray().apply {
                    products.filter { p ->
                        (call.str("pid") == null || p["pid"].asString == call.str("pid")) && (ids == null || p["productId"].asString in ids)
                    }.forEach { add(it) }
                })
            }
            "/member/order" -> {
                val pid = call.str("pid")?.toIntOrNull()
                if (products.none { it["pid"].asInt == pid }) return Reply(4001, "商品不存在")
                val order = Order(UUID.randomUUID().toString().replace("-", ""), user!!.userNo)
                orders[order.outTradeNo] = order
                // The order carries no payInfo, so no payment SDK has anything to pay. As a
                // result, payQuery reports any order of the signed-in user as unpaid (4002) and
                // any other order number as missing (4001).
                ok(obj("outTradeNo" to order.outTradeNo, "orderNo" to order.outTradeNo, "developerPayload" to order.outTradeNo, "payInfo" to null))
            }
            "/member/payQuery" -> if (orders[call.str("orderNo")]?.userNo == user!!.userNo) Reply(4002, "订单未支付")
            else Reply(4001, "订单不存在")
            "/member/records", "/member/aliSubQuerys", "/member/hwSubQuerys", "/member/miSubQuerys" -> ok(JsonArray())
            "/member/aliSubQuery" -> ok(obj("subStatus" to "UNSIGN"))
            "/member/aliUnSub", "/member/miUnSub", "/member/hwSubsStop2" -> Reply(4003, "没有该订阅")
            "/member/hwInit", "/member/hwOrderVerify", "/member/hwOrderConfirm", "/member/hwSubsVerify" ->
                Reply(4004, "无法校验该购买")
            "/invitation/findCode" -> ok(obj("code" to user!!.inviteCode))
            "/invitation/invitation" -> {
                val inviter = users.values.firstOrNull { it.inviteCode == call.str("code") }
                when {
                    inviter == null || inviter === user -> Reply(1, "邀请码无效")
                    user!!.invitedBy != null -> Reply(1, "已使用过邀请码")
                    else -> { user.invitedBy = inviter.userNo; ok() }
                }
            }
            "/invitation/findInvitationUsers" ->
                ok(JsonArray().apply { users.values.filter { it.invitedBy == user!!.userNo }.forEach { add(obj("code" to it.userNo)) } })
            else -> Reply(404, "接口不存在")
        }
    }

    /** The QR login's event stream: waiting (3205), scanned (3204), confirmed (0, with the login), gone (3203). */
    private fun qrLoginEvents(exchange: HttpExchange, call: Call) {
        exchange.responseHeaders.add("Content-Type", "text/event-stream")
        exchange.sendResponseHeaders(200, 0)
        val code = call.str("code").orEmpty()
        val deadline = System.currentTimeMillis() + 120_000
        var sent = -1
        while (true) {
            val state = qrLogins[code].orEmpty()
            val reply = when {
                System.currentTimeMillis() > deadline -> Reply(3203, "二维码已失效")
                state == "waiting" -> Reply(3205, "等待扫码")
                state.startsWith("scanned:") -> Reply(3204, "已扫码")
                state.startsWith("confirmed:") -> users[state.substringAfter(':')]?.let { qrLogins.remove(code); login(it, false) }
                    ?: Reply(3203, "二维码已失效")
                else -> Reply(3203, "二维码已失效")
            }
            if (reply.code != sent) {
                val data = if (reply.token != null) (reply.data as JsonObject).apply { addProperty("token", reply.token) } else reply.data
                exchange.responseBody.write("data:${EncryptHelperV2.desEncrypt(json(Reply(reply.code, reply.msg, data)))}\n\n".toByteArray())
                exchange.responseBody.flush()
                sent = reply.code
            }
            if (reply.code == 0 || reply.code == 3203) return
            Thread.sleep(200)
        }
    }

    private val products: List<JsonObject> = listOf(
        obj("pid" to 1, "subject" to "月度会员", "title" to "月度会员", "price" to 18.0, "productId" to "vip_month", "productType" to 1101, "status" to 0),
        obj("pid" to 2, "subject" to "年度会员", "title" to "年度会员", "price" to 98.0, "productId" to "vip_year", "productType" to 1101, "status" to 0),
        obj("pid" to 3, "subject" to "永久会员", "title" to "永久会员", "price" to 198.0, "productId" to "vip_forever", "productType" to 1201, "status" to 0),
    )

    /** The remote configuration server: plain JSON; null for a path it doesn't serve. */
    private fun remoteConfig(path: String): Reply? = when (path) {
        "/subPageConfig/findJson" -> ok(obj(
            "memUIConfig" to obj(
                "huaweiProductConfig" to obj(
                    "subPds" to JsonArray().apply {
                        add(obj("sort" to "1", "product_id" to "vip_month"))
                        add(obj("sort" to "2", "product_id" to "vip_year"))
                    },
                    "prePds" to JsonArray().apply { add(obj("sort" to "3", "product_id" to "vip_forever")) },
                ),
                "loginBeforeMemPage" to false, "autoOpen" to 0, "backBtnVisible" to true,
            ),
            "baseRoot" to System.getProperty("account.server.url"),
        ))
        "/appConfig/json/findConfigJson" -> ok(obj(
            "payConfig" to obj("consumeUmengPayType" to "2"), "adsType" to "TT_ADS",
            "uninstallMenuDiscount" to obj("discountProductId" to "vip_year", "discountPoint" to 0.8, "discount" to "会员限时8折"),
        ))
        "/goodReputationGui/findJson" -> ok(obj("default" to obj(
            "open" to "true", "probability" to "100", "functionStartNum" to "2", "timeOn" to "50",
            "popUpTiming" to true, "popUpTimingPlan" to "count", "popUpTimingCount" to 3,
            "thatLaterClicks" to true, "thatLaterClicksPlan" to "count", "thatLaterClicksCount" to 3,
        )))
        else -> null
    }
}
