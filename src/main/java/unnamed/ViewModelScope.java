package unnamed;

/** viewModelScope: one scope per view model, made on first use and closed with the view model. */
public final class ViewModelScope {
    private ViewModelScope() {
    }

    public static ScopeHandle of(AppContextHolder viewModel) {
        synchronized (viewModel) {
            if (viewModel.scopeHandle == null) {
                viewModel.scopeHandle = new ScopeHandle();
                viewModel.addCloseable(viewModel.scopeHandle);
            }
            return viewModel.scopeHandle;
        }
    }
}
