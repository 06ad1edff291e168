/*
 * Builds a product-information query through chained setters that each store one option and return
 * the same instance, while every property stays read-only from outside. The flags and ID lists are
 * only held here for whatever code reads the request. The companion derives a numeric product
 * class from AccountConfig platform flags, and its two factories combine that class with the
 * requested IDs and set isNotCache. Setter order matters in one place: supplying IDs can switch
 * off isOnlyGetShowList.
 */
package com.ralbenex.accountservices.proxy.req

import com.ralbenex.accountservices.AccountConfig

class ProductInfoReq {

    // 是否在查询的时候显示swtich dialog
    var isShowDialog : Boolean = false
        private set

    //是否在查询的时候显示 toast
    var isShowToast : Boolean = false
        private set

    // 是否从远端拉取产品信息
    var isNotCache : Boolean = false
        private set

    // 是否预发，包信息读取对应产品列表
    var isPreUseLocalData : Boolean = false
        private set

    /*  只获取产品展示的产品信息，这种情况下不需要提供 reqProductIds，
    * 实际上提供了也会被忽略，默认行为，不限于平台，只要是有产品展示接口，就会获取列表信息
    * */
    var isOnlyGetShowList : Boolean = true
        private set

    //是否需要根据优惠更新产品金额
    var isUpdateOfferDiscountState : Boolean = true
        private set

    /**
     * Defaults to 2 and is exposed read-only through productType; createConsumableReq changes it
     * to 0, createMemReq keeps 2.
     */
    @ProductType
    private var reqProductType = 2

    val productType : Int
        get() = reqProductType;

    //需要获取的产品id列表
    var reqProductIDs : List<String>? = null
        private  set

    //可订阅的华为产品id列表，为预发产品使用华为支付进行支付时处理账户里的所有可用的华为产品
    var hwPreProductIDs : List<String>? = null
        private set

    //可消费的华为产品id列表，为预发产品使用华为支付进行支付时处理账户里的所有可用的华为产品
    var hwSubProductIDs:List<String>? = null
        private  set

    var productGroupId : Int? = null
        private set

    //productClass 表示需要获取的产品平台信息
    @ProductClass
    var productClass : Int = 0
        private set

    //返回结果按照商品平价格排序
    @get:JvmName("isResultSortByPrice")
    var resultSortByPrice : Boolean  = false
        private set

    //获取到会员信息后需要执行的逻辑
    var needLoginCallback : (()->Unit)? = null
        private set

    fun setShowDialog(showDialog : Boolean ) : ProductInfoReq {
        isShowDialog = showDialog
        return this
    }

    fun setShowToast(isShowToast : Boolean ) : ProductInfoReq {
        this.isShowToast = isShowToast
        return this
    }

    fun setNotCache(notCache : Boolean ) : ProductInfoReq{
        isNotCache = notCache
        return this
    }

    fun setPreUseLocalData( localData : Boolean ) : ProductInfoReq{
        isPreUseLocalData = localData
        return this
    }

    fun setProductType(@ProductType type: Int ) : ProductInfoReq{
        reqProductType = type
        return this
    }

    fun setOnlyGetShowList(showList : Boolean ) : ProductInfoReq {
        isOnlyGetShowList = showList
        return this
    }

    /**
     * A non-empty list clears isOnlyGetShowList, but an empty list leaves it as it was. A later
     * setOnlyGetShowList(true) turns it back on even though IDs are present.
     */
    fun setReqProductIDs(reqIDs : List<String>) : ProductInfoReq {
        reqProductIDs = reqIDs

        if (reqIDs.isNotEmpty()) {
            isOnlyGetShowList  = false
        }

        return this
    }

    /**
     * Null when the list is null or empty, otherwise comma-joined, e.g. ["a","b"] gives "a,b".
     */
    val reqProductIDsString : String?
        get() = reqProductIDs?.takeIf { it.isNotEmpty() }?.joinToString(",")

    fun setHwPreProductIDs(huaweiPreId : List<String>) : ProductInfoReq {
        hwPreProductIDs = huaweiPreId
        return this
    }

    fun setHwSubProductIDs( huaweiSubIDs : List<String>) : ProductInfoReq {
        hwSubProductIDs = huaweiSubIDs
        return this
    }

    fun setProductGroupId( groupId: Int ) : ProductInfoReq {
        productGroupId = groupId
        return this
    }

    fun setProductClass( @ProductClass clazz : Int ) : ProductInfoReq {
        productClass = clazz
        return this
    }

    fun setResultSortByPrice( sort : Boolean ) : ProductInfoReq {
        resultSortByPrice = sort
        return this
    }

    fun setNeedLoginCallback( callback : (()->Unit)? ) : ProductInfoReq {
        needLoginCallback = callback
        return this
    }

    fun setUpdateOfferDiscountState( state : Boolean) : ProductInfoReq
    {
        isUpdateOfferDiscountState = state
        return this;
    }

    companion object{

        /**
         * Checks run in order and the first match wins. A Google build with Google Pay gives 64
         * even if it is also Huawei. A Huawei build that is also AliSub gives 16 only when
         * isOnlyHuaweiApi is set, otherwise 32. Xiaomi gives 4 and anything else gives 2.
         */
        @JvmStatic
        val currentProductClass : Int get() {

            if ( AccountConfig.instance.moduleConfig.hasGooglePay() && AccountConfig.instance.moduleConfig.isGoogle() ) {
                return 64
            }

            if ( AccountConfig.instance.memConfig.isOnlyHuaweiApi && AccountConfig.instance.moduleConfig.isHuawei() ) {
                return 16
            }

            if ( AccountConfig.instance.moduleConfig.isAliSub() ) {
                return 32
            }

            if ( AccountConfig.instance.moduleConfig.run { isHuawei() } ) {
                return 16
            }

            if ( AccountConfig.instance.moduleConfig.isXiaoMi() ) {
                return 4
            }

            if ( AccountConfig.instance.moduleConfig.isAliSub() ) {
                return 32
            }

            return 2
        }


        /**
         * 只加载当前平台可消耗产品信息，没有就不加载
         */
        @JvmStatic
        fun createConsumableReq(vararg reqProductID : String) : ProductInfoReq {
            return ProductInfoReq().apply {
                // Unlike currentProductClass, this has no AliSub branch, so AliSub builds fall
                // through to class 2.
                setProductType(0)

                if ( AccountConfig.instance.moduleConfig.hasGooglePay() && AccountConfig.instance.moduleConfig.isGoogle() ) {
                    setProductClass(64)
                } else if ( AccountConfig.instance.memConfig.isOnlyHuaweiApi && AccountConfig.instance.moduleConfig.isHuawei() ) {
                    setProductClass(16)
                } else if (AccountConfig.instance.moduleConfig.isHuawei()) {
                    setProductClass(16)
                } else if (AccountConfig.instance.moduleConfig.isXiaoMi()) {
                    setProductClass(4)
                } else {
                    // 每个平台都默认加载一份
                    setResultSortByPrice(true)
                    setProductClass(2)
                }

                // Called after the class is chosen. An empty vararg stores an empty list, so
                // isOnlyGetShowList stays true and reqProductIDsString is null.
                setReqProductIDs( reqProductID.toList())
                setNotCache(true)
            }
        }

        @JvmStatic
        fun createMemReq(vararg reqProductID : String) : ProductInfoReq {
            // Unlike createConsumableReq, this reuses currentProductClass, so an AliSub build gets
            // class 32 here. Product type stays at the default 2 and price sorting stays off.
            return ProductInfoReq().apply {
                setProductClass(currentProductClass)
                setReqProductIDs( reqProductID.toList())
                setNotCache(true)
            }
        }
    }
}
