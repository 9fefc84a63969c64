/*
 * Reports progress through the VideoEngine listener. On success it sends status 2 at 100.
 * Otherwise it sends status 1 with a percentage taken from whichever image index is ahead. Any
 * exception is printed, not rethrown.
 */
package com.evvitix.android.ui.love.heartwrod.audio;

class ProgressNotifier implements Runnable {
    final VideoEngine owner;
    final boolean success;

    ProgressNotifier(VideoEngine owner, final boolean success) {
        this.owner = owner;
        this.success = success;
    }

    @Override
    public void run() {
        try {
            if (success) {
                owner.listener.onProgress(2, 100, "ok");
            } else {
                if (owner.imageIndexA > owner.imageIndexB && owner.alphaIndexA > -2) {
                    // Computes (image index × alphas.size() + alpha index) / (alphas.size() ×
                    // bitmaps.size()) × 100, truncated. For example, 10 alphas, 5 bitmaps,
                    // imageIndexA 2 and alphaIndexA 3 give 23 / 50, which is 46. When the two
                    // image indices are equal, nothing is sent.
                    int progress = (int) ((owner.imageIndexA * owner.alphas.size() + owner.alphaIndexA) * 1.0 / (owner.alphas.size() * owner.bitmaps.size()) * 100);
                    owner.listener.onProgress(1, progress, "ok");
                } else if (owner.imageIndexB > owner.imageIndexA && owner.alphaIndexB > -2) {
                    int progress = (int) ((owner.imageIndexB * owner.alphas.size() + owner.alphaIndexB) * 1.0 / (owner.alphas.size() * owner.bitmaps.size()) * 100);
                    owner.listener.onProgress(1, progress, "ok");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
