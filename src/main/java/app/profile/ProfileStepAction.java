/*
 * Chains two steps of profile setup. Variant 0 opens the birth-date dialog and passes a variant 1
 * action as its follow-up. Variant 1 opens the next dialog and hands provider on through an
 * ActionHandler. The argument to invoke is ignored.
 */
package app.profile;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function0;


import app.wheel.ActionHandler;

public final class ProfileStepAction implements Function1 {
    public final int variant;
    public final ProfileSetupController controller;
    public final Function0 provider;

    public ProfileStepAction(ProfileSetupController profileSetupController, Function0 provider, int variant) {
        this.variant = variant;
        this.controller = profileSetupController;
        this.provider = provider;
    }

    @Override
    public final Object invoke(Object obj) {
        int variant = this.variant;
        // Any variant other than 0 takes the second step.
        switch (variant) {
            case 0: {
                Function0 next = this.provider;
                ProfileSetupController setupController = this.controller;
                setupController.showDobDialog(true, new ProfileStepAction(setupController, next, 1));
                return Unit.INSTANCE;
            }
            default: {
                Function1 handler = new ActionHandler(14, this.provider);
                this.controller.showNextDialog(true, handler);
                return Unit.INSTANCE;
            }
        }
    }
}
