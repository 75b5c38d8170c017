package net.duohuo.magappx.circle.show.model;

/** A place of a Google Places text search: {"name", "formatted_address"}. */
public class GooglePositionItem {
    private String name;
    private String formattedAddress;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getFormattedAddress() {
        return formattedAddress;
    }

    public void setFormattedAddress(String formattedAddress) {
        this.formattedAddress = formattedAddress;
    }
}
