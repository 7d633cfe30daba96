package unnamed;

/**
 * Stand-in for the host's KeyBinding.
 */
public class KeyBinding {

    public String keyDescription;
    public int keyCode;

    public KeyBinding(String description, int key) {
        keyDescription = description;
        keyCode = key;
    }
}
