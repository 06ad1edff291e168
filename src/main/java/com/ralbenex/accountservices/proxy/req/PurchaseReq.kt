/*
 * Describes one purchase through chained set… methods, while the Kotlin property setters carry JVM
 * names assign… so the two kinds of setter don't clash on the same JVM signature. The pay method
 * decides purchaseClassV2, a numeric class matching the product classes used in product queries.
 * Parceling writes only a marker int and recreates a default instance, so none of the fields
 * survive a trip through a Parcel. createConsumablesReq returns a ready consumable purchase whose
 * pay method comes from AccountConfig agreement and module flags.
 */
package com.ralbenex.accountservices.proxy.req

import android.os.Parcel
import android.os.Parcelable
import com.ralbenex.accountservices.AccountConfig
import com.ralbenex.accountservices.moudle.v2.OrderData
import com.ralbenex.accountservices.moudle.v2.ProductDataV2
import androidx.annotation.Keep

open class PurchaseReq : Parcelable {

    var productId : String = ""
        @JvmName("assignProductId") set

    var productName : String = ""
        @JvmName("assignProductName") set

    /**
     * Backed by _productPrice, which both assignProductPrice and setProductPrice write.
     */
    var productPrice : Double
        get() = _productPrice
        @JvmName("assignProductPrice") set(value) {
            _productPrice = value
        }

    private var _productPrice : Double = 0.0;

    /**
     * Defaults to 2; createConsumablesReq sets 0.
     */
    var priceType : Int = 2
        @JvmName("assignPriceType") set

    //内置支付-》ProductDataV2 第三方支付-》OrderData
    var orderDataV2 : OrderData? = null
        @JvmName("assignOrderDataV2") set

    var productDataV2 : ProductDataV2? = null
        @JvmName("assignProductDataV2") set

    //8：支付宝订阅 ｜7：华为应用内支付 ｜4：OPPO  ｜ 3：小米 ｜ 2：微信支付 ｜ 1：支付宝
    var payMethod : Int = PayMethod.NONE
        @JvmName("assignPayMethod") set

    //是否为平台当期那的管理产品，仅供平台内产品使用，如拼购打包产品
    //部分逻辑和其他产品不一致，比如 isPurchased 和 promo_code 的处理逻辑，开发前沟通
    private var isManagedGoods : Boolean = true;


    /**
     * Stays null unless setPayType is called, unlike the other fields, which have non-null
     * defaults.
     */
    var payType : Int? = null
        @JvmName("assignPayType") set

    var showToast : Boolean = false
        @JvmName("assignShowToast") set

    var showLoadDialog : Boolean = false
        @JvmName("assignShowLoadDialog") set

    /**
     * Writable only through setDeveloperPayload and empty until then.
     */
    var developerPayload : String = ""
        private  set

    fun setShowToast( show : Boolean  ) : PurchaseReq {
        showToast = show
        return this
    }

    fun setShowLoadDialog( show : Boolean ) : PurchaseReq {
        showLoadDialog = show
        return this
    }

    fun setProductId( pid : String ) : PurchaseReq {
        this.productId = pid
        return this
    }

    fun setProductName( name : String ) : PurchaseReq {
        this.productName = name
        return this
    }

    fun setProductPrice( price: Double ) : PurchaseReq {
        this._productPrice = price
        return this
    }

    fun setPriceType( type : Int ) : PurchaseReq {
        priceType = type
        return this
    }

    fun setOrderDataV2( data : OrderData) : PurchaseReq {
        orderDataV2 = data
        return this
    }

    fun setProductDataV2( data : ProductDataV2) : PurchaseReq {
        this.productDataV2 = data;
        return this;
    }

    fun setPayType( type : Int ) : PurchaseReq {
        payType = type
        return this
    }

    fun setPayMethod(@PayMethod payWay : Int ) : PurchaseReq {
        payMethod = payWay
        return this
    }


    fun setDeveloperPayload( payload : String ) : PurchaseReq {
        developerPayload = payload
        return this
    }

    /**
     * Several codes share a class. VIVO, OPPO, WXPAY, ALIPAY, MEIZU and HWPAY all fall to else and
     * give 2. NONE gives 1 and HUAWEIIAP gives 16.
     */
    val purchaseClassV2 : Int get() {
        val refMethod = payMethod;
        return when (refMethod) {
            PayMethod.HUAWEIIAP -> 16
            PayMethod.ALISUB -> 32
            PayMethod.XIAOMIPAY -> 4
            PayMethod.Google -> 64
            PayMethod.NONE -> 1
            else -> 2
        }
    }

    /**
     * Returns a property reference to purchaseClassV2, not the Int itself, so a caller must invoke
     * or get() it to read the class.
     */
    @Keep
    fun getPurchaseClass() =  ::purchaseClassV2

    override fun describeContents(): Int {
        return 0;
    }

    // Only a marker value is written; no fields are parceled
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // createFromParcel reads exactly this one int back, so the write and the read must stay
        // paired.
        dest.writeInt( 1 )
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<PurchaseReq> = object : Parcelable.Creator<PurchaseReq> {

            override fun createFromParcel(source: Parcel): PurchaseReq {
                 // The marker is read and discarded, and a fresh default request is returned.
                 source.readInt()
                return PurchaseReq()
            }

            override fun newArray(size: Int): Array<PurchaseReq?> {
                return arrayOfNulls( size )
            }

        }

        /**
         * Price defaults to 1.0 when the caller omits it.
         */
        @JvmStatic
        fun createConsumablesReq(productId: String, productName : String, productPrice : Double = 1.0) : PurchaseReq {

            // Each branch needs both the agreement platform flag and the matching module pay
            // support. For example, a Huawei agreement without Huawei pay falls through to the
            // later checks. If nothing matches, the result is ALIPAY.
            fun getChargePayMethod() : Int {
                return if ( AccountConfig.instance.agreementConfig.isHuawei && AccountConfig.instance.moduleConfig.hasHuaweiPay() ) {
                    PayMethod.HUAWEIIAP
                } else if ( AccountConfig.instance.agreementConfig.isXiaomi && AccountConfig.instance.moduleConfig.hasXiaomiPay() ) {
                    PayMethod.XIAOMIPAY
                } else if ( AccountConfig.instance.agreementConfig.isVivo && AccountConfig.instance.moduleConfig.hasVivoPay() ) {
                    PayMethod.VIVO
                } else if ( AccountConfig.instance.agreementConfig.isOppo && AccountConfig.instance.moduleConfig.hasOppoPay() ) {
                    PayMethod.OPPO
                } else if ( AccountConfig.instance.agreementConfig.isGoogle && AccountConfig.instance.moduleConfig.hasGooglePay() ) {
                    PayMethod.Google
                } else {
                    PayMethod.ALIPAY
                }
            }

            return PurchaseReq().apply {
                setPayMethod(getChargePayMethod())
                setShowToast(true)
                setShowLoadDialog(true)
                setProductId(productId)
                setProductName(productName)
                setProductPrice(productPrice)
                // Price type 0 replaces the default 2 for consumable purchases.
                setPriceType( 0 )
            }
        }
    }
}
