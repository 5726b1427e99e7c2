package app.profile;

import app.core.KotlinUnit;

import app.functions.Function1;
import app.functions.Provider;

import app.rating.ProfileSetupController;

import app.wheel.ActionHandler;

public final class ProfileStepAction implements Function1 {
    public final int variant;
    public final ProfileSetupController controller;
    public final Provider provider;

    public ProfileStepAction(ProfileSetupController profileSetupController, Provider provider, int variant) {
        this.variant = variant;
        this.controller = profileSetupController;
        this.provider = provider;
    }

    @Override
    public final Object invoke(Object obj) {
        int variant = this.variant;
        switch (variant) {
            case 0: {
                Provider next = this.provider;
                ProfileSetupController setupController = this.controller;
                setupController.showDobDialog(true, new ProfileStepAction(setupController, next, 1));
                return KotlinUnit.INSTANCE;
            }
            default: {
                ActionHandler handler = new ActionHandler(14, this.provider);
                this.controller.showNextDialog(true, handler);
                return KotlinUnit.INSTANCE;
            }
        }
    }
}
