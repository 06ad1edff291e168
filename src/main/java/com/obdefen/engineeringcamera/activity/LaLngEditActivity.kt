/*
 * Lets the user view and edit a latitude and longitude pair, and shows four text renderings of it
 * that can be tapped to load back into the fields. onCreate fills the FormViewModel from the App
 * cache, builds the four previews once, then hands drawing to the Compose Content tree. The fields
 * and previews read and write the model's values, and step records which preview was last chosen
 * so that its row shows a check mark. Confirming runs a sensitive-word check in lifecycleScope
 * and, if it passes, writes both fields back to App before closing; the back icon closes without
 * saving.
 */
package com.obdefen.engineeringcamera.activity

import android.content.Context
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.lifecycleScope
import com.ralbenex.commonbase.base.act.BaseActivity
import com.obdefen.engineeringcamera.App
import com.obdefen.engineeringcamera.R
import kotlinx.coroutines.launch
import unnamed.CoordinateFormat
import unnamed.EventTracker
import unnamed.FormViewModel
import unnamed.SensitiveWordChecker
import unnamed.showToast

class LaLngEditActivity : BaseActivity() {

    /**
     * Shared by onCreate, the composables and the click handlers: username and password hold the
     * latitude and longitude text, email, phone, address and note hold the four previews, and step
     * holds the chosen format number 1 to 4, where any other value shows no check mark.
     */
    val model: FormViewModel by viewModels()

    /**
     * The screen is drawn by setContent in onCreate, so no layout id or view setup is given here.
     */
    override fun getLayoutResId(): Int = 0
    override fun initUi() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)


        //加载缓存经纬度
        model.username.value = App.cachedGrade ?: ""//纬度
        model.password.value = App.cachedLocale ?: ""//经度
        // Fills the four format previews, from the cached location when the edited values are not numbers
        run loadFormats@{
            // The parsed values serve only as a check that both fields are numbers; an empty or
            // non-numeric value in either field, such as "" throwing NumberFormatException, sends
            // control to the catch branch.
            try {
                var latitude = model.getPassword().toDouble()
                var longitude = model.getUsername().toDouble()
            } catch (e: Exception) {
                // Builds the previews from App.cachedToken and App.cachedUserId instead; the plain
                // and degree previews print a null as the text "null", and the note here has no
                // space before its comma, unlike the one built below.
                model.email.value = "${App.cachedToken} , ${App.cachedUserId}"
                // A missing fix (null, or the camera's empty value) counts as 0.0 here.
                model.phone.value =
                    "${CoordinateFormat.toFormat2String(App.cachedToken?.toDoubleOrNull() ?: 0.0)} , ${CoordinateFormat.toFormat2String(App.cachedUserId?.toDoubleOrNull() ?: 0.0)}"
                model.address.value =
                    "${CoordinateFormat.toFormat3String(App.cachedToken?.toDoubleOrNull() ?: 0.0)} , ${CoordinateFormat.toFormat3String(App.cachedUserId?.toDoubleOrNull() ?: 0.0)}"
                model.note.value = "${App.cachedToken}°W, ${App.cachedUserId}°N"
                // Leaves the run block so the number-based previews below are skipped.
                return@loadFormats
            }
            // Every preview puts password first and username second with a comma between them,
            // which applySplit relies on to send the parts back to the right fields. The previews
            // are set only here, so later edits to the fields don't change them while the screen
            // is open.
            model.email.value = "${model.getPassword()} , ${model.getUsername()}"
            model.phone.value =
                "${CoordinateFormat.toFormat2String(model.getPassword()!!.toDouble())} , ${CoordinateFormat.toFormat2String(model.getUsername()!!.toDouble())}"
            model.address.value =
                "${CoordinateFormat.toFormat3String(model.getPassword()!!.toDouble())} , ${CoordinateFormat.toFormat3String(model.getUsername()!!.toDouble())}"
            // Example: password "116.4" and username "39.9" give "116.4°W , 39.9°N"; the W and N
            // letters are fixed whatever the sign of the numbers.
            model.note.value = "${model.getPassword()}°W , ${model.getUsername()}°N"
        }


        setContent {
            Content()
        }
    }


    // Rejects values with sensitive words, otherwise stores them in App and closes the screen
    private suspend fun checkSensitiveAndConfirm(context: Context) {
        // A match in either field shows the prompt toast and returns, leaving the App cache and
        // the open screen as they were.
        if (SensitiveWordChecker.containsSensitiveWords(context, model.getUsername())
            || SensitiveWordChecker.containsSensitiveWords(context, model.getPassword())
        ) {
            showToast(context, getString(R.string.sensitive_words_prompt))
            return
        }
        // Stored text is the field content as it stands, so after choosing format 4, App receives
        // strings such as " 39.9°N" with their spaces and degree marks.
        App.cachedGrade = model.getUsername()
        App.cachedLocale = model.getPassword()
        finish()
    }

    private fun onConfirmClick(context: Context) {
        // checkSensitiveAndConfirm is suspend, so the tap starts it in lifecycleScope, tying it to
        // the activity's lifecycle; finish runs only after the check returns.
        lifecycleScope.launch {
            checkSensitiveAndConfirm(context)
        }
    }


    @Composable
    private fun Content() {
        // The composition's Context is captured here and passed through the confirm click to the
        // sensitive-word check and its toast.
        val context = LocalContext.current

        Column {
            TitleUI(onDetermine = { onConfirmClick(context) })
            // Latitude edits model.username and longitude edits model.password, matching
            // cachedGrade and cachedLocale above.
            LatLngEdit(
                modifier = Modifier.padding(top = 24.dp),
                key = stringResource(id = R.string.latitude),
                text = model.getUsername(),
                onValueBack = {
                    model.username.value = it
                },
                onFocus = {
                    EventTracker.trackWithValue("纬度", "纬度")
                }
            )
            // With no modifier passed, this row gets no top padding and sits directly under the
            // latitude row.
            LatLngEdit(
                key = stringResource(id = R.string.longitude),
                text = model.getPassword(),
                onValueBack = {
                    model.password.value = it
                },
                onFocus = {
                    EventTracker.trackWithValue("经度", "经度")
                }
            )

            Text(
                text = stringResource(id = R.string.format),
                fontSize = 20.sp,
                modifier = Modifier.padding(start = 26.dp, top = 24.dp)
            )
            Format()
        }
    }


    @Composable
    fun Format() {
        // The two padding calls add up: 6dp plus 16dp gives 22dp above the previews and 16dp
        // below.
        Column(modifier = Modifier
            .padding(top = 6.dp)
            .padding(vertical = 16.dp)
            .fillMaxWidth()) {
            // Each row's index equals the step value its handler sets, so the check mark lands on
            // the row that was tapped.
            FormatItem(text = model.email.value, 1, { applyFormat1() })
            FormatItem(text = model.phone.value, 2, { applyFormat2() })
            FormatItem(text = model.address.value, 3, { applyFormat3() })
            FormatItem(text = model.note.value, 4, { applyFormat4() })
        }

    }

    /**
     * Each applyFormat handler logs its own event, sets step for the check mark, then copies that
     * preview's two parts into the fields.
     */
    private fun applyFormat1() {
        EventTracker.track("格式1")
        model.step.intValue = 1
        applySplit(model.email.value)
    }

    private fun applyFormat2() {
        EventTracker.track("格式2")
        model.step.intValue = 2
        applySplit(model.phone.value)
    }

    private fun applyFormat3() {
        EventTracker.track("格式3")
        model.step.intValue = 3
        applySplit(model.address.value)
    }

    private fun applyFormat4() {
        EventTracker.track("格式4")
        model.step.intValue = 4
        applySplit(model.note.value)
    }

    // The previews read "longitude , latitude": even comma-separated parts go to password (longitude), odd parts to username (latitude); the first of each is used
    private fun applySplit(str: String) {
        // Precondition: str must contain a comma, otherwise list2 stays empty and list2[0] throws.
        // Example: "116.4 , 39.9" splits to ["116.4 ", " 39.9"], giving password "116.4 " and
        // username " 39.9" with the spaces kept; "a,b,c" gives list1 [a, c] and list2 [b], so c is
        // dropped.
        val split = str.split(",")
        val list1 = mutableListOf<String>()
        val list2 = mutableListOf<String>()
        for (i in split.indices) {
            if (i % 2 == 0) {
                list1.add(split[i])
            } else {
                list2.add(split[i])
            }
        }
        model.username.value = list2[0]
        model.password.value = list1[0]
    }

    @Composable
    fun FormatItem(
        text: String = "",
        index: Int = 0,
        onClick: () -> Unit = {},
    ) {
        Row(
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier
                .padding(start = 26.dp, top = 12.dp, end = 26.dp)
                .emptyClickable { onClick() }
                .fillMaxWidth()
        ) {
            Text(text = text, fontSize = 14.sp)

            //勾子图
            if (model.step.intValue == index) {
                Image(
                    painter = painterResource(id = R.mipmap.duigoublack),
                    contentDescription = "",
                    modifier = Modifier.size(20.dp)
                )
            }
        }
    }


    /**
     * Content passes no hint, so the label Text is empty in both rows; onFocus runs through
     * emptyClickable on the field rather than through a focus listener.
     */
    @Composable
    fun LatLngEdit(
        modifier: Modifier = Modifier,
        key: String = "",
        hint: String = "",
        text: String = "",
        onValueBack:
            (String) -> Unit = {},
        onFocus: () -> Unit = {}
    ) {
        Row(
            horizontalArrangement = Arrangement.SpaceEvenly,
            verticalAlignment = Alignment.CenterVertically,
            modifier = modifier.fillMaxWidth()
        ) {
            Text(text = key, fontSize = 18.sp)
            // The field is controlled: it shows the text passed in, and each change goes through
            // onValueBack into the model, which supplies the new text on recomposition; if
            // onValueBack didn't store it, typed characters would not appear.
            TextField(value = text, onValueChange = {
                onValueBack(it)
            }, modifier = Modifier
                .width(275.dp)
                .emptyClickable{onFocus()},
                label = { Text(text = hint) },
                singleLine = true)
        }
    }


    @Composable
    fun TitleUI(onDetermine: () -> Unit = {}) {
        Row(
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier.fillMaxWidth()
        ) {
            // The back icon calls finish directly, so edits are dropped without the sensitive-word
            // check or the write to App.
            Image(painter = painterResource(id = R.mipmap.ic_left),
                contentDescription = "",
                modifier = Modifier
                    .padding(start = 16.dp)
                    .padding(vertical = 6.dp)
                    .emptyClickable {
                        finish()
                    }
                    .size(20.dp),
                colorFilter = ColorFilter.tint(Color.Black)
            )
            Text(text = stringResource(id = R.string.lat_long), fontSize = 18.sp)
            // Tapping the confirm text calls onDetermine, which Content wires to onConfirmClick.
            Text(
                text = stringResource(id = R.string.determine),
                fontSize = 16.sp,
                modifier = Modifier
                    .padding(end = 16.dp)
                    .emptyClickable{onDetermine()}
            )
        }
    }
}
