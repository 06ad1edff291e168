/*
 * Loads the order records once, when the composable enters composition, and shows them in a
 * column. records is null while the query runs, so a null, an empty or a filled list gives one of
 * three displays: a loading note, a no-order note, or a lazy list with one block and one divider
 * per record. The query runs on the IO dispatcher. A failure is logged and treated as an empty
 * list, so the user sees the no-order note instead of an error.
 */
package com.ralbenex.accountservices.ui.mem

import android.util.Log
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.ralbenex.accountservices.manager.AccountManagerDispatcherV2
import com.ralbenex.accountservices.moudle.v2.RecordData
import com.ralbenex.accountservices.ui.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The user's purchase records (platform and account-server orders), newest first as the server
 * gives them; a note when there are none.
 */
@Composable
fun MyOrderScreen() {
    var records by remember { mutableStateOf<List<RecordData>?>(null) }
    // Keyed on Unit, so the query runs once per entry into composition and not on every
    // recomposition.
    LaunchedEffect(Unit) {
        records = withContext(Dispatchers.IO) {
            runCatching { AccountManagerDispatcherV2.getInstance().queryOrderRecord() }
                .onFailure { Log.w("MyOrderScreen", "Order record query failed", it) }
                .getOrDefault(emptyList())
        }
    }
    Column(Modifier.fillMaxSize().padding(16.dp)) {
        Text(stringResource(R.string.bgas_my_order), fontSize = 20.sp)
        // Copied to a local so the smart cast from the delegated state holds across the when
        // branches.
        val list = records
        when {
            list == null -> Text(stringResource(R.string.bgas_loading_data), Modifier.padding(top = 16.dp))
            list.isEmpty() -> Text(stringResource(R.string.bgas_no_order), Modifier.padding(top = 16.dp))
            else -> LazyColumn(Modifier.fillMaxWidth()) {
                items(list) { record ->
                    Column(Modifier.padding(vertical = 12.dp)) {
                        /**
                         * A record without a productId shows an empty line rather than dropping
                         * the text.
                         */
                        Text(record.productId ?: "", fontSize = 16.sp)
                        Text(stringResource(R.string.bgas_order_price, record.price), fontSize = 14.sp)
                        /**
                         * The order-time and valid-time lines appear only when the record has
                         * those values.
                         */
                        record.orderTime?.let { Text(it, fontSize = 12.sp) }
                        record.validTime?.let { Text(stringResource(R.string.bgas_order_valid_time, it), fontSize = 12.sp) }
                    }
                    HorizontalDivider()
                }
            }
        }
    }
}
