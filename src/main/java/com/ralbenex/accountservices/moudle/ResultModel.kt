/*
 * Reduces a response to a code string, a message and a success flag, with fixed instances for
 * generic failure and success.
 */
package com.ralbenex.accountservices.moudle

import androidx.annotation.Keep

@Keep
data class ResultModel(val code : String, val message : String, val ifSuccess : Boolean) {

    companion object {

        val DEFAULT                 = ResultModel("-1", "失败", false)

        val SUCCESS                 = ResultModel("0", "成功", true)

        /**
         * A null baseModel returns DEFAULT. Otherwise only code 0 counts as success, and a null
         * msg becomes "", so code 0 with msg null gives ("0", "", true).
         */
        fun createResultModel(baseModel: BaseModel?): ResultModel {
            return baseModel?.run {
                ResultModel(this.code.toString(), this.msg ?: "", code == 0)
            }?: DEFAULT
        }

    }

}
