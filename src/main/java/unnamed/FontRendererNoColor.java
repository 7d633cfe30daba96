package unnamed;

public class FontRendererNoColor extends awv {

	public FontRendererNoColor(avy par1GameSettings, String par2Str,
			bge par3RenderEngine, boolean par4) {
		super(par1GameSettings, par2Str, par3RenderEngine, par4);
	}
	@Override
	public int a(String text, int x, int y, int color){
		int xx=x;
		String formatChars="";
		// draws one character at a time, re-applying the active format codes before each one
		for(int i=0;i<text.length();i++){
			// Each piece starts one pixel left of the previous end; the +1 on return cancels the
			// last step back.
			xx=a((text.charAt(i)=='§'?"":getFormat(formatChars))+text.charAt(i), xx, y, color, true)-1;
			
			if(text.charAt(i)=='§' && i+1<text.length()){
				// A color digit replaces all active codes, k to o add to them, and any other code
				// letter, including 0, clears them.
				if("123456789abcdef".indexOf(text.charAt(i+1)+"")!=-1){
					formatChars=text.charAt(i+1)+"";
				}else if(("klmno").indexOf(text.charAt(i+1)+"")!=-1){
	    	    	formatChars+=text.charAt(i+1)+"";
	    	    }else{
	    	    	formatChars="";
	    	    }
			}
        }
		return xx+1;
	}
	private String getFormat(String chars){
		String format="";
		for(char ch : chars.toCharArray()){
			format+="§";
			format+=ch;
		}
		return format;
	}
	@Override
    public int a(char par1){
		if(par1=='§'){
			return 4;
		}
        return super.a(par1);
    }

}
