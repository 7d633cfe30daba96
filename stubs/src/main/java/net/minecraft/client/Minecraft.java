package net.minecraft.client;

import java.io.File;

import org.lwjgl.input.Keyboard;
import org.lwjgl.input.Mouse;
import org.lwjgl.opengl.Display;
import org.lwjgl.opengl.DisplayMode;
import org.lwjgl.opengl.GL11;

import unnamed.EntityPlayer;
import unnamed.GuiIngame;
import unnamed.ModLoader;
import unnamed.NetHandlerPlayClient;
import unnamed.NetServerHandler;
import unnamed.ScaledResolution;
import unnamed.avy;
import unnamed.awv;
import unnamed.axr;
import unnamed.ayl;
import unnamed.bge;
import unnamed.dk;
import unnamed.wm;

/**
 * Stand-in for the host game. It is not the game: it opens an LWJGL window, loads the mod named
 * on the command line through ModLoader, connects to a server that is a second player in the
 * same process, in creative mode, gives the player a few stacks, shows the inventory, and passes
 * keyboard and mouse input to the screen shown and the mod's keys until the window closes or
 * Escape is pressed with no screen open. Nothing is rendered: the renderer is a stand-in, and
 * each screen shown is printed instead. Usage: Minecraft MOD_CLASS [DATA_FOLDER]
 */
public class Minecraft {

    private static Minecraft instance;

    /** renderEngine, gameSettings */
    public final bge p = new bge();
    public final avy z = new avy();
    public final awv fontRenderer = new awv(z, "/font/default.png", p, false);
    /** displayWidth, displayHeight */
    public int c = 854, d = 480;
    /** thePlayer */
    public EntityPlayer g = new EntityPlayer();
    public axr currentScreen;
    public final File mcDataDir;
    public final GuiIngame ingameGUI = new GuiIngame();
    private final NetHandlerPlayClient netHandler = new NetHandlerPlayClient();
    public final NetServerHandler serverHandler = new NetServerHandler(new EntityPlayer());
    private boolean running = true;

    public Minecraft(File dataDir) {
        instance = this;
        mcDataDir = dataDir;
    }

    /** getMinecraft */
    public static Minecraft x() {
        return instance;
    }

    /** getNetHandler */
    public NetHandlerPlayClient r() {
        return netHandler;
    }

    /** displayGuiScreen: closes the screen shown, then shows this one (or none) at the scaled size. */
    public void a(axr screen) {
        if (currentScreen != null) {
            currentScreen.b();
        }
        currentScreen = screen;
        if (screen != null) {
            ScaledResolution resolution = new ScaledResolution(z, c, d);
            screen.a(this, resolution.getScaledWidth(), resolution.getScaledHeight());
        }
        System.out.println("Screen: " + (screen == null ? "none" : screen.getClass().getSimpleName()));
    }

    public void startGame(String modClass) throws Exception {
        Display.setDisplayMode(new DisplayMode(c, d));
        Display.setTitle("Minecraft stand-in");
        Display.create();
        ModLoader.loadMod(modClass);
        ModLoader.clientConnect(netHandler);
        serverHandler.playerEntity.capabilities.isCreativeMode = true;
        int[][] stacks = {{276, 1}, {299, 1}, {401, 3}, {402, 1}, {403, 1}, {386, 1}, {397, 1}, {373, 1}, {1, 64}};
        for (int n = 0; n < stacks.length; n++) {
            g.inventory.a(n, new wm(stacks[n][0], stacks[n][1], 0));
            serverHandler.playerEntity.inventory.a(n, new wm(stacks[n][0], stacks[n][1], 0));
        }
        a(new ayl(g.inventoryContainer));
    }

    /** One tick: the payloads the client sent since the last tick reach the server, then input. */
    public void runTick() {
        for (dk packet : netHandler.takeSent()) {
            ModLoader.serverCustomPayload(serverHandler, packet);
        }
        while (Mouse.next()) {
            if (currentScreen != null) {
                currentScreen.handleMouseInput();
            }
        }
        while (Keyboard.next()) {
            boolean pressed = Keyboard.getEventKeyState();
            if (currentScreen != null) {
                currentScreen.handleKeyboardInput();
            } else if (pressed && Keyboard.getEventKey() == Keyboard.KEY_ESCAPE) {
                running = false;
            } else if (pressed && Keyboard.getEventKey() == Keyboard.KEY_E) {
                a(new ayl(g.inventoryContainer));
            }
            if (pressed && !Keyboard.isRepeatEvent()) {
                ModLoader.keyPressed(Keyboard.getEventKey());
            }
        }
        if (currentScreen != null) {
            currentScreen.updateScreen();
        }
    }

    private void render() {
        GL11.glClear(GL11.GL_COLOR_BUFFER_BIT | GL11.GL_DEPTH_BUFFER_BIT);
        if (currentScreen != null) {
            currentScreen.a(Mouse.getX() * currentScreen.h / c, currentScreen.i - Mouse.getY() * currentScreen.i / d - 1, 0F);
        }
        Display.update();
        Display.sync(30);
    }

    public void shutdown() {
        ModLoader.clientDisconnect(netHandler);
        Display.destroy();
    }

    public static void main(String[] args) throws Exception {
        File dataDir = new File(args.length > 1 ? args[1] : "run");
        dataDir.mkdirs();
        Minecraft mc = new Minecraft(dataDir);
        mc.startGame(args[0]);
        while (mc.running && !Display.isCloseRequested()) {
            mc.runTick();
            mc.render();
        }
        mc.shutdown();
    }
}
