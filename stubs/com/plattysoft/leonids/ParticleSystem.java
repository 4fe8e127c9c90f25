/*
 * Stand-in for the Leonids particle renderer (com.plattysoft.leonids.ParticleSystem), which no
 * registry here serves: it takes the calls and draws no particles.
 */
package com.plattysoft.leonids;

import android.app.Activity;
import android.view.View;

public class ParticleSystem {

    public ParticleSystem(Activity activity, int maxParticles, int drawableRedId, long timeToLive) {
    }

    public ParticleSystem setSpeedRange(float speedMin, float speedMax) {
        return this;
    }

    public void oneShot(View emiter, int numParticles) {
    }
}
