package unnamed

suspend fun saveVehicleProfileSuspend(
    viewModel: FormSaveState,
    name: String,
    repository: AppViewModel,
    make: String,
    model: String,
    displacement: Double?,
    horsepower: Double?,
    weight: Double?,
    mileage: Double?,
    year: Int?,
    isDefault: Boolean
) {
    // A failure is kept as saveError; the saving state is reset either way
    val result = runCatching {
        // A blank name such as "  " throws here, so the upsert never runs.
        val requiredName = name.takeIf { !it.isBlank() }
            ?: throw IllegalArgumentException("Vehicle profile name is required.")
        repository.dataRepository.upsertVehicleProfile(
            make,
            requiredName,
            model,
            displacement,
            horsepower,
            weight,
            mileage,
            year,
            isDefault
        )
    }
    // saveError holds the failure's message, or null after a save that worked.
    viewModel.isSaving.value = false
    viewModel.saveError.value = result.exceptionOrNull()?.let { it.message ?: it.toString() }
}
