package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.client.Minecraft;

/**
 * Stand-in for ModLoader: loads mods by class name and passes them the host's connects,
 * disconnects, key presses and payloads on the channels they registered.
 */
public class ModLoader {

    private static final List<BaseMod> mods = new ArrayList<BaseMod>();
    private static final Map<String, List<BaseMod>> channels = new LinkedHashMap<String, List<BaseMod>>();
    private static final Map<KeyBinding, BaseMod> keys = new LinkedHashMap<KeyBinding, BaseMod>();

    public static Minecraft getMinecraftInstance() {
        return Minecraft.x();
    }

    public static void registerPacketChannel(BaseMod mod, String channel) {
        if (!channels.containsKey(channel)) {
            channels.put(channel, new ArrayList<BaseMod>());
        }
        channels.get(channel).add(mod);
    }

    /**
     * allowRepeat is ignored here, while ModLoader keeps it for each binding to decide whether a
     * held key fires again.
     */
    public static void registerKey(BaseMod mod, KeyBinding keyBinding, boolean allowRepeat) {
        keys.put(keyBinding, mod);
    }

    public static BaseMod loadMod(String className) throws ReflectiveOperationException {
        BaseMod mod = (BaseMod) Class.forName(className).getDeclaredConstructor().newInstance();
        mods.add(mod);
        mod.load();
        System.out.println("Loaded " + className + " " + mod.getVersion());
        return mod;
    }

    public static void clientConnect(NetHandlerPlayClient handler) {
        for (BaseMod mod : mods) {
            mod.clientConnect(handler);
        }
    }

    public static void clientDisconnect(NetHandlerPlayClient handler) {
        for (BaseMod mod : mods) {
            mod.clientDisconnect(handler);
        }
    }

    public static void keyPressed(int key) {
        for (Map.Entry<KeyBinding, BaseMod> binding : keys.entrySet()) {
            if (binding.getKey().keyCode == key) {
                binding.getValue().keyboardEvent(binding.getKey());
            }
        }
    }

    public static void serverCustomPayload(NetServerHandler handler, dk packet) {
        if (channels.containsKey(packet.channel)) {
            for (BaseMod mod : channels.get(packet.channel)) {
                mod.serverCustomPayload(handler, packet);
            }
        }
    }
}
