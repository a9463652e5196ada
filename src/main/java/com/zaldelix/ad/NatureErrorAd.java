/*
 * Ad handed to the caller when loading gives up. Its source and type name it, and show reports
 * onSuccess and then onClose at once without displaying anything.
 */
package com.zaldelix.ad;

public class NatureErrorAd implements Ad {
    private String type;

    NatureErrorAd(String type){
        this.type = type;
    }

    @Override
    public double getEcpm() {
        return AdHelper.getEcpm(this);
    }



    @Override
    public String getId() {
        return AdHelper.getId(this);
    }

    @Override
    public String getSource() {
        return  "NatureErrorAd";
    }

    @Override
    public String getType() {
        return "NatureErrorAd "+type;
    }

    @Override
    public void show(AdListener listener) {
        if(listener!=null){
            listener.onSuccess();
            listener.onClose();
        }
    }
}
