package unnamed

suspend fun saveVehicleProfileSuspend(
    viewModel: ProjectState,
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
    // Any failure is swallowed; the saving state is reset either way
    runCatching {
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
    // Both flags are reset even on failure, so a failed save still leaves saveError null.
    viewModel.isSaving.value = false
    viewModel.saveError.value = null
}
