package unnamed

suspend fun saveVehicleProfileSuspend(
    formState: FormSaveState,
    name: String,
    viewModel: AppViewModel,
    id: String,
    type: String,
    heightMeters: Double?,
    widthMeters: Double?,
    lengthMeters: Double?,
    weightTonnes: Double?,
    maxSpeedKmh: Int?,
    isDefault: Boolean
) {
    // A failure is kept as saveError; the saving state is reset either way
    val result = runCatching {
        // A blank name such as "  " throws here, so the upsert never runs.
        val requiredName = name.takeIf { !it.isBlank() }
            ?: throw IllegalArgumentException("Vehicle profile name is required.")
        viewModel.dataRepository.upsertVehicleProfile(
            id,
            requiredName,
            type,
            heightMeters,
            widthMeters,
            lengthMeters,
            weightTonnes,
            maxSpeedKmh,
            isDefault
        )
    }
    // saveError holds the failure's message, or null after a save that worked.
    formState.isSaving.value = false
    formState.saveError.value = result.exceptionOrNull()?.let { it.message ?: it.toString() }
}
