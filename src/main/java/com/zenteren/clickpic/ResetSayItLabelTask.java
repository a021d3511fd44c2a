/*
 * A Runnable that sets the owner's countInput sayItButton text back to the sayit_btn string; since
 * it changes a view, it should run on the UI thread.
 */
package com.zenteren.clickpic;

class ResetSayItLabelTask implements Runnable {

        final  SpeechProgressListener owner;
        ResetSayItLabelTask(SpeechProgressListener owner) {
            this.owner = owner;
        }

        @Override
        public void run() {
            this.owner.countInput.sayItButton.setText(this.owner.countInput.getResources().getString(R.string.sayit_btn));}

}
