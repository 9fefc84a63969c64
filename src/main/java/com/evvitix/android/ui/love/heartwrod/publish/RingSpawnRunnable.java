/*
 * Each run removes faded hearts. If spawning is on and burst mode has not reached its limit, it
 * spawns one heart with a random style and reposts itself after spawnInterval. Otherwise the chain
 * stops until startSpawning posts it again.
 */
package com.evvitix.android.ui.love.heartwrod.publish;

    /**
     * 不停地生成桃心，走完动画的桃心会被移除。
     */
    class RingSpawnRunnable implements Runnable {
        final EmailRingLayout layout;

        RingSpawnRunnable(EmailRingLayout layout) {
            this.layout = layout;
        }

        @Override
        public void run() {
            // 之前生成的桃心。
            layout.removeFadedHearts();

            if (layout.running &&
                    (!layout.burstMode
                            || (layout.burstMode && layout.burstCount < layout.burstLimit))) {
                // 生成新的桃心
                RingStyle ringStyle = new RingStyle(RingStyle.randomBetween(45, -45),
                        RingStyle.randomBetween(1, 0.3f),
                        RingStyle.randomBetween(1, 0.7f));

                layout.spawnHeart(ringStyle);
                layout.postDelayed(this, layout.spawnInterval);
            }
        }
    };
