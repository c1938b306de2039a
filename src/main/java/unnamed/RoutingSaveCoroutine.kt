package unnamed

import kotlinx.coroutines.CoroutineScope

/**
 * Saves the open routing form from its eight cells, in RoutePreferencesContent's order, then
 * closes it through [close]: [index] 0 a vehicle profile through saveVehicleProfileSuspend (a
 * refused save keeps the form open with its error), 1 a route policy through FieldDataRepository.upsertRoutePolicy.
 */
class RoutingSaveCoroutine(
    private val viewModel: AppViewModel,
    private val formState: FormSaveState,
    private val cells: Array<MutableStateCell<*>>,
    private val id: String?,
    private val close: ClickCallback,
    private val index: Int,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val text = { i: Int -> (cells[i].value as String).trim() }
        if (index == 0) {
            saveVehicleProfileSuspend(formState, cells[0].value as String, viewModel, id ?: "", cells[1].value as String,
                text(2).toDoubleOrNull(), text(3).toDoubleOrNull(), text(4).toDoubleOrNull(), text(5).toDoubleOrNull(),
                text(6).toIntOrNull(), cells[7].value as Boolean)
            if (formState.saveError.value != null) return
        } else {
            viewModel.prefs.upsertRoutePolicy(id, cells[0].value as String, cells[1].value as Boolean, cells[2].value as Boolean,
                cells[3].value as Boolean, cells[4].value as Boolean, cells[5].value as Boolean, cells[6].value as String,
                cells[7].value as Boolean)
        }
        close.invoke()
    }
}
