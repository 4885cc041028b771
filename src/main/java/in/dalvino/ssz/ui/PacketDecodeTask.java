package in.dalvino.ssz.ui;

import in.dalvino.ssz.g.CardNames;

final class PacketDecodeTask implements Runnable {
	private final byte[] bytes;
	private final int offset;
	final PacketReceiver source;

	PacketDecodeTask(PacketReceiver receiver,byte[] bytes,int offset) {
		this.source=receiver;
		this.bytes=bytes;
		this.offset=offset;
	}

	@Override
	public final void run() {
		source.panel.background=CardNames.createTexture(bytes,offset,source.panel.avatar);	
	}	
}
