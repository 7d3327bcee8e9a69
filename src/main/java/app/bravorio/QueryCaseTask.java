/*
 * Loads the stored cases for one test type and device id through the case DAO held in
 * BravoRio.caseList, then publishes the list to BravoRio.loadingState.
 */
package app.bravorio;

import com.dormelin.weeye.test.db.CaseDao;
import com.dormelin.weeye.test.db.CaseEntity;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class QueryCaseTask implements Function0 {
    public final String deviceId;
    public final BravoRio repository;
    public final int type;

    /**
     * Arguments come as repository, type, device id; findDeviceCase takes the type first, then the
     * device id.
     */
    public QueryCaseTask(BravoRio bravoRio, int i, String str) {
        this.repository = bravoRio;
        this.type = i;
        this.deviceId = str;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        BravoRio bravoRio = this.repository;
        List<CaseEntity> deviceCase = ((CaseDao) bravoRio.caseList.getValue()).findDeviceCase(this.type, this.deviceId);
        bravoRio.loadingState.setValue(deviceCase);
        return Unit.INSTANCE;
    }
}
