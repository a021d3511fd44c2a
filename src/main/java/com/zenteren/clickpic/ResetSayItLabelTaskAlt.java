/*
 * Does the same as ResetSayItLabelTask: when run, it puts the sayit_btn string back on the
 * sayItButton of the owner's countInput, a view change meant for the UI thread.
 */
package com.zenteren.clickpic;

class ResetSayItLabelTaskAlt implements Runnable {
            final SpeechProgressListener owner;

            ResetSayItLabelTaskAlt(SpeechProgressListener owner) {
                this.owner = owner;
            }

            @Override
            public void run() {
                this.owner.countInput.sayItButton.setText(this.owner.countInput.getResources().getString(R.string.sayit_btn));

            }

}
