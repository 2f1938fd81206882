package com.zenrevan.lenscast.settings;

import kotlinx.coroutines.flow.StateFlow;
import unnamed.BaseViewModel;
import unnamed.SettingFlow;
import unnamed.SettingsEvent;
import unnamed.SettingsRepository;
import unnamed.StateValue;

/**
 * Exposes the repository's setting flows as final fields, so callers read them from the view
 * model; changes go back through dispatchEvent.
 */
public final class SettingsViewModel extends BaseViewModel {
    public final SettingsRepository settingsRepository;
    public final SettingFlow settingC;
    public final SettingFlow settingD;
    public final SettingFlow settingE;
    public final SettingFlow settingF;
    public final SettingFlow settingG;
    public final SettingFlow settingH;
    public final SettingFlow settingI;
    public final SettingFlow settingJ;
    public final SettingFlow settingK;
    public final SettingFlow settingL;
    public final SettingFlow settingM;
    public final SettingFlow settingN;
    public final SettingFlow settingO;
    public final SettingFlow settingP;
    public final SettingFlow settingQ;
    public final SettingFlow settingR;
    public final SettingFlow settingS;
    public final SettingFlow settingT;
    public final SettingFlow settingU;
    public final SettingFlow settingV;
    public final SettingFlow settingW;
    public final SettingFlow settingX;
    public final SettingFlow settingY;
    public final SettingFlow settingZ;
    public final SettingFlow settingUpperA;
    public final SettingFlow settingUpperB;
    public final SettingFlow settingUpperC;
    public final SettingFlow settingUpperD;
    public final SettingFlow settingUpperE;
    public final SettingFlow settingUpperF;
    public final SettingFlow settingUpperG;
    public final SettingFlow settingUpperH;
    public final SettingFlow settingUpperI;
    public final SettingFlow settingUpperJ;
    public final SettingFlow settingUpperK;
    public final SettingFlow settingUpperL;
    public final SettingFlow settingUpperM;
    public final SettingFlow settingUpperN;
    public final SettingFlow settingUpperO;
    public final SettingFlow settingUpperP;
    public final SettingFlow settingUpperQ;
    public final SettingFlow settingUpperR;
    public final SettingFlow settingUpperS;
    public final SettingFlow settingUpperT;
    public final SettingFlow settingUpperU;
    public final SettingFlow settingUpperV;
    public final SettingFlow settingUpperW;
    public final SettingFlow settingUpperX;
    public final SettingFlow settingUpperY;
    public final SettingFlow settingUpperZ;
    public final SettingFlow settingA0;
    public final SettingFlow settingB0;
    public final SettingFlow settingC0;
    public final SettingFlow settingD0;
    public final SettingFlow settingE0;
    public final SettingFlow settingF0;
    public final SettingFlow settingG0;
    public final SettingFlow settingH0;
    public final SettingFlow settingI0;
    public final SettingFlow settingJ0;
    public final SettingFlow settingK0;
    public final SettingFlow settingL0;
    public final SettingFlow settingM0;
    public final SettingFlow settingN0;
    public final SettingFlow settingO0;
    public final SettingFlow settingP0;
    public final SettingFlow settingQ0;
    public final SettingFlow settingR0;
    public final SettingFlow settingS0;
    /**
     * The only field typed StateValue rather than SettingFlow. It is declared between settingS0
     * and settingZ0 but assigned last in the constructor.
     */
    public final StateValue settingLast;
    public final SettingFlow settingZ0;
    public final SettingFlow settingUpperA0;
    public final SettingFlow settingUpperB0;
    public final SettingFlow settingUpperC0;
    public final SettingFlow settingUpperD0;
    public final SettingFlow settingUpperE0;
    public final SettingFlow settingUpperF0;
    public final SettingFlow settingUpperG0;
    public final SettingFlow settingUpperH0;
    public final SettingFlow settingUpperI0;
    public final SettingFlow settingUpperJ0;
    public final SettingFlow settingUpperK0;
    public final SettingFlow settingUpperL0;
    public final SettingFlow settingUpperM0;
    public final SettingFlow settingUpperN0;
    public final SettingFlow settingUpperO0;
    public final SettingFlow settingUpperP0;
    public final SettingFlow settingUpperQ0;
    public final SettingFlow settingUpperR0;
    public final SettingFlow settingUpperS0;
    public final SettingFlow settingUpperT0;
    public final SettingFlow settingUpperU0;
    public final SettingFlow settingUpperV0;
    public final SettingFlow settingUpperW0;
    public final SettingFlow settingUpperX0;
    public final SettingFlow settingUpperY0;
    public final StateFlow microphoneId;

    /**
     * Each field is read once here from the getter with the matching name and never reassigned. If
     * the repository later hands out a different object, this instance keeps the old one. The
     * repository must be non-null because its getters are called right away.
     */
    public SettingsViewModel(SettingsRepository settingsRepository) {
        super();
        // Stored first so the reference dispatchEvent uses is set before any getter runs.
        this.settingsRepository = settingsRepository;
        this.settingC = settingsRepository.getSettingC();
        this.settingD = settingsRepository.getSettingD();
        this.settingE = settingsRepository.getSettingE();
        this.settingF = settingsRepository.getSettingF();
        this.settingG = settingsRepository.getSettingG();
        this.settingH = settingsRepository.getSettingH();
        this.settingI = settingsRepository.getSettingI();
        this.settingJ = settingsRepository.getSettingJ();
        this.settingK = settingsRepository.getSettingK();
        this.settingL = settingsRepository.getSettingL();
        this.settingM = settingsRepository.getSettingM();
        this.settingN = settingsRepository.getSettingN();
        this.settingO = settingsRepository.getSettingO();
        this.settingP = settingsRepository.getSettingP();
        this.settingQ = settingsRepository.getSettingQ();
        this.settingR = settingsRepository.getSettingR();
        this.settingS = settingsRepository.getSettingS();
        this.settingT = settingsRepository.getSettingT();
        this.settingU = settingsRepository.getSettingU();
        this.settingV = settingsRepository.getSettingV();
        this.settingW = settingsRepository.getSettingW();
        this.settingX = settingsRepository.getSettingX();
        this.settingY = settingsRepository.getSettingY();
        this.settingZ = settingsRepository.getSettingZ();
        this.settingUpperA = settingsRepository.getSettingUpperA();
        this.settingUpperB = settingsRepository.getSettingUpperB();
        this.settingUpperC = settingsRepository.getSettingUpperC();
        this.settingUpperD = settingsRepository.getSettingUpperD();
        this.settingUpperE = settingsRepository.getSettingUpperE();
        this.settingUpperF = settingsRepository.getSettingUpperF();
        this.settingUpperG = settingsRepository.getSettingUpperG();
        this.settingUpperH = settingsRepository.getSettingUpperH();
        this.settingUpperI = settingsRepository.getSettingUpperI();
        this.settingUpperJ = settingsRepository.getSettingUpperJ();
        this.settingUpperK = settingsRepository.getSettingUpperK();
        this.settingUpperL = settingsRepository.getSettingUpperL();
        this.settingUpperM = settingsRepository.getSettingUpperM();
        this.settingUpperN = settingsRepository.getSettingUpperN();
        this.settingUpperO = settingsRepository.getSettingUpperO();
        this.settingUpperP = settingsRepository.getSettingUpperP();
        this.settingUpperQ = settingsRepository.getSettingUpperQ();
        this.settingUpperR = settingsRepository.getSettingUpperR();
        this.settingUpperS = settingsRepository.getSettingUpperS();
        this.settingUpperT = settingsRepository.getSettingUpperT();
        this.settingUpperU = settingsRepository.getSettingUpperU();
        this.settingUpperV = settingsRepository.getSettingUpperV();
        this.settingUpperW = settingsRepository.getSettingUpperW();
        this.settingUpperX = settingsRepository.getSettingUpperX();
        this.settingUpperY = settingsRepository.getSettingUpperY();
        this.settingUpperZ = settingsRepository.getSettingUpperZ();
        this.settingA0 = settingsRepository.getSettingA0();
        this.settingB0 = settingsRepository.getSettingB0();
        this.settingC0 = settingsRepository.getSettingC0();
        this.settingD0 = settingsRepository.getSettingD0();
        this.settingE0 = settingsRepository.getSettingE0();
        this.settingF0 = settingsRepository.getSettingF0();
        this.settingG0 = settingsRepository.getSettingG0();
        this.settingH0 = settingsRepository.getSettingH0();
        this.settingI0 = settingsRepository.getSettingI0();
        this.settingJ0 = settingsRepository.getSettingJ0();
        this.settingK0 = settingsRepository.getSettingK0();
        this.settingL0 = settingsRepository.getSettingL0();
        this.settingM0 = settingsRepository.getSettingM0();
        this.settingN0 = settingsRepository.getSettingN0();
        this.settingO0 = settingsRepository.getSettingO0();
        this.settingP0 = settingsRepository.getSettingP0();
        this.settingQ0 = settingsRepository.getSettingQ0();
        this.settingR0 = settingsRepository.getSettingR0();
        this.settingS0 = settingsRepository.getSettingS0();
        this.settingZ0 = settingsRepository.getSettingZ0();
        this.settingUpperA0 = settingsRepository.getSettingUpperA0();
        this.settingUpperB0 = settingsRepository.getSettingUpperB0();
        this.settingUpperC0 = settingsRepository.getSettingUpperC0();
        this.settingUpperD0 = settingsRepository.getSettingUpperD0();
        this.settingUpperE0 = settingsRepository.getSettingUpperE0();
        this.settingUpperF0 = settingsRepository.getSettingUpperF0();
        this.settingUpperG0 = settingsRepository.getSettingUpperG0();
        this.settingUpperH0 = settingsRepository.getSettingUpperH0();
        this.settingUpperI0 = settingsRepository.getSettingUpperI0();
        this.settingUpperJ0 = settingsRepository.getSettingUpperJ0();
        this.settingUpperK0 = settingsRepository.getSettingUpperK0();
        this.settingUpperL0 = settingsRepository.getSettingUpperL0();
        this.settingUpperM0 = settingsRepository.getSettingUpperM0();
        this.settingUpperN0 = settingsRepository.getSettingUpperN0();
        this.settingUpperO0 = settingsRepository.getSettingUpperO0();
        this.settingUpperP0 = settingsRepository.getSettingUpperP0();
        this.settingUpperQ0 = settingsRepository.getSettingUpperQ0();
        this.settingUpperR0 = settingsRepository.getSettingUpperR0();
        this.settingUpperS0 = settingsRepository.getSettingUpperS0();
        this.settingUpperT0 = settingsRepository.getSettingUpperT0();
        this.settingUpperU0 = settingsRepository.getSettingUpperU0();
        this.settingUpperV0 = settingsRepository.getSettingUpperV0();
        this.settingUpperW0 = settingsRepository.getSettingUpperW0();
        this.settingUpperX0 = settingsRepository.getSettingUpperX0();
        this.settingUpperY0 = settingsRepository.getSettingUpperY0();
        this.microphoneId = settingsRepository.getMicrophoneId();
        // Assigned after every SettingFlow field, so getSettingLast is the last getter called.
        this.settingLast = settingsRepository.getSettingLast();
    }

    /**
     * The form ViewModelFactory calls (the settings store, the camera, the backup scheduler and the
     * web login follow the repository): this version reads all it shows from the repository.
     */
    public SettingsViewModel(SettingsRepository settingsRepository, Object store, Object camera, Object backup, Object auth) {
        this(settingsRepository);
    }

    /**
     * Forwards the event and its data to the repository unchanged, with no checks; null data
     * passes through as is.
     */
    public final void dispatchEvent(SettingsEvent event, Object data) {
        this.settingsRepository.dispatchEvent(event, data);
    }
}
