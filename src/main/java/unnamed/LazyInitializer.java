package unnamed;

import com.selnora.vdrscopepro.VdrScopeApplication;
import com.selnora.vdrscopepro.operations.TripRecordingService;

/**
 * The initializers of lazily built values, one class for several owners; the int picks the case.
 * Case 27 looks up TripRecordingService's repository, case 29 builds the application's AppContainer.
 */
public final class LazyInitializer implements Provider {
    public final Object owner;
    public final int caseIndex;

    public LazyInitializer(Object owner, int caseIndex) {
        this.owner = owner;
        this.caseIndex = caseIndex;
    }

    @Override
    public Object get() {
        switch (caseIndex) {
            case 27:
                return TripRecordingService.repositoryFor((TripRecordingService) owner);
            case 29:
                return VdrScopeApplication.createContainer((VdrScopeApplication) owner);
            default:
                throw new IllegalStateException("No initializer " + caseIndex);
        }
    }
}
