package unnamed;

/**
 * Stand-in for the host's in-game GUI and its chat, which prints to standard output.
 */
public class GuiIngame {

    public GuiIngame getChatGUI() {
        return this;
    }

    public void printChatMessage(String message) {
        System.out.println("[CHAT] " + message);
    }
}
