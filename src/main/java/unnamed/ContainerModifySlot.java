package unnamed;

/**
 * The slot editor's own container. Slot 0 holds the stack being edited; its inventory has room
 * for every picker slot the editor lays over it, one per block and item.
 */
public class ContainerModifySlot extends tj {

	public ContainerModifySlot() {
		a(new ul(new lt(apa.r.length + wk.f.length), 0, 0, 0));
	}
}
