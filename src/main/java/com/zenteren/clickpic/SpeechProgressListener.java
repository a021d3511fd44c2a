package com.zenteren.clickpic;

import android.speech.tts.UtteranceProgressListener;

/** Utterance progress listener; runs a task on the UI thread when an utterance finishes or fails. */
class SpeechProgressListener extends UtteranceProgressListener {
    final Count_input countInput;

    SpeechProgressListener(Count_input countInput) {
        this.countInput = countInput;
    }

    /**
     * TTS progress callbacks don't arrive on the UI thread, so the label reset is posted with
     * runOnUiThread.
     */
    @Override
    public void onDone(String utteranceId) {
        countInput.runOnUiThread(new ResetSayItLabelTask(this));
    }

    @Override
    public void onError(String utteranceId) {
        // Errors post a different reset task from the one used on success.
        countInput.runOnUiThread(new ResetSayItLabelTaskAlt(this));
    }

    @Override
    public void onStart(String utteranceId) {
        // No-op for start events.
    }
}
