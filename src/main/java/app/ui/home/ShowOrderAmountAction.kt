/*
 * Passes the view model's first and second amounts, in that order, to the activity's
 * showOrderAmount.
 */
package app.ui.home

class ShowOrderAmountAction(private val sheet: OrderExtraOptionsSheet) : () -> Unit {

    override fun invoke() {
        sheet.getActivity().apply {
            val firstAmount = viewModel.firstAmount
            val secondAmount = viewModel.secondAmount
            showOrderAmount(firstAmount, secondAmount)
        }
    }
}
