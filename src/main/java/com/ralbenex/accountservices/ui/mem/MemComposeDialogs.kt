/*
 * Two Compose dialogs: one asks the user to accept an agreement and one picks a payment method for
 * a product. Neither dialog closes itself. Back presses, outside taps and button clicks are only
 * reported as MemComposeAction values through onAction, so the caller must stop showing the dialog
 * in response. The payment dialog keeps its radio choice in local state and sends it only when the
 * user confirms. htmlText turns HTML string resources into styled text for display.
 */
package com.ralbenex.accountservices.ui.mem

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.fromHtml
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import com.ralbenex.accountservices.logic.compose.mem.MemComposeAction
import com.ralbenex.accountservices.moudle.v2.ProductDataV2
import com.ralbenex.accountservices.ui.R

/**
 * The system dismiss request and the Cancel button both send DismissAgreementConfirm, so the
 * caller cannot tell them apart.
 */
@Composable
fun AgreementConfirmDialog(
  onAction: (MemComposeAction) -> Unit,
) {
  Dialog(
    onDismissRequest = { onAction(MemComposeAction.DismissAgreementConfirm) },
    properties = DialogProperties(),
  ) {
    Surface(
      modifier = Modifier.fillMaxWidth(0.8f),
      shape = RoundedCornerShape(15.dp),
      color = Color.White,
    ) {
      Column(
        horizontalAlignment = Alignment.CenterHorizontally,
      ) {
        Text(
          text = stringResource(R.string.bgas_tips),
          modifier = Modifier.padding(top = 25.dp),
          color = Color(0xFF333333),
          fontSize = 16.sp,
        )
        // The resource string is parsed as HTML, and the whole Text is one click target that sends
        // ProtocolClick.
        Text(
          text = htmlText(stringResource(com.ralbenex.accountservices.logic.R.string.bgas_mem_read_confirm_protocol)),
          modifier = Modifier
            .padding(top = 15.dp)
            .clickable { onAction(MemComposeAction.ProtocolClick) },
          color = Color(0xFF999999),
          fontSize = 14.sp,
          textAlign = TextAlign.Center,
        )
        // A full-width 1dp line separates the message area from the button row.
        Box(
          modifier = Modifier
            .fillMaxWidth()
            .padding(top = 25.dp)
            .height(1.dp)
            .background(Color(0xFFEBEBEB)),
        )
        // Both buttons have weight 1f, so each takes half of the row, with a 1dp vertical divider
        // between them.
        Row(
          modifier = Modifier
            .fillMaxWidth()
            .height(50.dp),
        ) {
          // fillMaxHeight followed by wrapContentSize centres the label in its half. Because
          // clickable comes after wrapContentSize, only the label's own bounds respond to taps,
          // not the whole half.
          Text(
            text = stringResource(R.string.bgas_cancel),
            modifier = Modifier
              .weight(1f)
              .fillMaxHeight()
              .wrapContentSize()
              .clickable { onAction(MemComposeAction.DismissAgreementConfirm) },
            color = Color(0xFF999999),
            fontSize = 14.sp,
          )
          Box(
            modifier = Modifier
              .width(1.dp)
              .fillMaxHeight()
              .background(Color(0xFFEBEBEB)),
          )
          Text(
            text = stringResource(com.ralbenex.accountservices.logic.R.string.bgas_confirm_continue),
            modifier = Modifier
              .weight(1f)
              .fillMaxHeight()
              .wrapContentSize()
              .clickable { onAction(MemComposeAction.ConfirmAgreement) },
            color = Color(0xFFFF6262),
            fontSize = 14.sp,
          )
        }
      }
    }
  }
}

/**
 * The chosen method is reported only through PaymentMethodSelected when the user confirms. Cancel
 * and the system dismiss both send DismissPaymentMethod, and the choice is dropped.
 */
@Composable
fun PaymentMethodDialog(
  product: ProductDataV2,
  onAction: (MemComposeAction) -> Unit,
) {
  // 1 = Alipay, 2 = WeChat; reset whenever the product changes
  var selected by remember(product.pid, product.productId) { mutableStateOf(1) }

  AlertDialog(
    onDismissRequest = { onAction(MemComposeAction.DismissPaymentMethod) },
    confirmButton = {
      TextButton(onClick = { onAction(MemComposeAction.PaymentMethodSelected(selected)) }) {
        Text(text = stringResource(com.ralbenex.accountservices.logic.R.string.bgas_confirm_continue))
      }
    },
    dismissButton = {
      TextButton(onClick = { onAction(MemComposeAction.DismissPaymentMethod) }) {
        Text(text = stringResource(R.string.bgas_cancel))
      }
    },
    title = { Text(text = stringResource(R.string.bgas_choose_pay_methon_dialog_title)) },
    text = {
      Column {
        // The price is added to the label after a single space, in the form of its string value.
        Text(
          stringResource(R.string.bgas_choose_pay_methon_dialog_wait_pay) + " ${product.price}",
          color = Color(0xFFFF6262),
          fontSize = 14.sp,
        )
        Spacer(modifier = Modifier.height(12.dp))
        // Each row shows as selected only when the single selected Int equals its code, so only
        // one row can be checked at a time.
        PaymentMethodRow(stringResource(R.string.bgas_choose_pay_methon_dialog_ali), selected == 1) { selected = 1 }
        PaymentMethodRow(stringResource(R.string.bgas_choose_pay_methon_dialog_wx), selected == 2) { selected = 2 }
      }
    },
  )
}

/**
 * The Row and the RadioButton share the same onClick, so tapping either the label or the radio
 * selects the option.
 */
@Composable
private fun PaymentMethodRow(
  text: String,
  selected: Boolean,
  onClick: () -> Unit,
) {
  Row(
    modifier = Modifier
      .fillMaxWidth()
      .clickable(onClick = onClick)
      .padding(vertical = 4.dp),
    verticalAlignment = Alignment.CenterVertically,
  ) {
    RadioButton(
      selected = selected,
      onClick = onClick,
    )
    Text(text = text, fontSize = 14.sp)
  }
}

// Parses HTML markup into an AnnotatedString; null or blank input yields an empty one.
fun htmlText(value: String?): AnnotatedString {
  // Null, empty or whitespace-only input returns an empty AnnotatedString without calling
  // fromHtml.
  return if (value.isNullOrBlank()) AnnotatedString("") else AnnotatedString.fromHtml(value)
}
