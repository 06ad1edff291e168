/*
 * Carries an optional list of ProductData in a BaseModel response. In the parcel this is a
 * presence flag, then the item count, then each item written with writeParcelable. Reading
 * rebuilds a mutable list of the same size in the same order; an empty list stays empty rather
 * than becoming null.
 */
package com.ralbenex.accountservices.moudle

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
class ProductModel(
    var data: List<ProductData>? = null,

) : BaseModel(), Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (data == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The count is written first so the reader knows how many parcelable records follow
            // the flag.
            parcel.writeInt(data!!.size)
            for (item in data!!) {
                parcel.writeParcelable(item,flags)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<ProductModel> {
        override fun createFromParcel(parcel: Parcel): ProductModel {
            return ProductModel(
                if (parcel.readInt() == 0) {
                    null
                }else {
                    val size = parcel.readInt()
                    val temp = mutableListOf<ProductData>()
                    for (i in 0 until size) {
                        // writeParcelable records each item's class name, so readParcelable needs
                        // a class loader to find ProductData. The result is cast because the read
                        // can return null.
                        val item = parcel.readParcelable<ProductData>(ProductModel::class.java.classLoader) as ProductData
                        temp.add(item)
                    }
                    temp
                }
            )
        }

        override fun newArray(size: Int): Array<out ProductModel?> {
            return arrayOfNulls(size)
        }

    }
}
