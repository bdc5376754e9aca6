/*
 * Decodes and caches one kind of definition record read from an archive, and also holds separate
 * static script-opcode handlers and a minimap tile painter. A lookup such as getDefinition first
 * asks the static HashCache for the id. On a miss it fetches the bytes from the static archive,
 * which one of the setters must assign beforehand. It then feeds the bytes through a
 * zero-terminated opcode loop into readField, runs computeColours to derive channel and step
 * fields from what was read, and adds the finished object to the cache. Decoding must come before
 * the derivation step, because the derived fields are computed from the decoded ones.
 */
package unnamed;

/**
 * Many int fields hold the decoded value multiplied by a fixed constant and are multiplied again
 * wherever they are read, with 32-bit wraparound.
 */
public class ObjectDefinition3 {

	public int colourSlot;
	public static final int FLAG_A=1;
	public static final int FLAG_B=2;
	/**
	 * Static source of raw definition bytes, shared by all instances. The three setters all assign
	 * it, and the last call wins. A cache miss before any setter has run dereferences null and
	 * throws NullPointerException.
	 */
	static ResourceCache2 archive;
	/**
	 * Built with the argument 64. The lookup methods add finished definitions to it under their
	 * definition id.
	 */
	static HashCache cache=new HashCache(64);
	public int clipFlags;
	int shadeBlue;
	public short modelScaleX;
	public short modelScaleZ;
	public int offsetX;
	public int offsetZ;
	int tintBlue;
	public int[] modelIds;
	public int mapIcon;
	public int highlightBlue;
	public int shadowBlue;
	public int heightScaleB;
	public int heightScaleA;
	public int shiftA;
	int colourA;
	int colourB;
	public boolean solid;
	public short modelScaleY;
	int minimapColour;
	public int ambientBase;
	public int boundWidth;
	public int modelIdA;
	public int modelIdB;
	public int modelIdC;
	public int modelIdD;
	public short modelScaleXZ;
	public int[] recolourFrom;
	public int[] recolourTo;
	int ambientLevel;
	public static final int NO_VALUE=-1;
	public boolean hasBounds;
	public int boundDepth;
	public int decorOffset;
	public int shiftC;
	public boolean clipsPath;
	public int lightBase;
	/**
	 * Serves as the archive group passed to getFileDataFor, and through ZERO!=0 as the constant
	 * false that several opcodes and the constructor assign.
	 */
	static final int ZERO=0;
	public int animationId;
	public boolean castsShadow;
	public int lightSpread;
	public int ambientMapA;
	int ambientMapB;
	public int ambientMapC;
	public int ambientDirA;
	int ambientDirB;
	public int alphaA;
	public boolean lightEnabled;
	public boolean hollow;
	int specularLevel;
	public boolean hasActions;
	public boolean walkable;
	public int shiftB;
	public int[] altRecolourFrom;
	public int lightAngle;
	public int blueA;
	int greenC;
	public int greenDelta;
	public int redA;
	int blueC;
	public int blueDelta;
	int specularBase;
	public int wallDecorOffset;
	public boolean interactive;
	public int shiftScale;
	public int shiftScaleB;
	public boolean blocksRoute;
	public int shiftG;
	public int varbitId;
	public int shiftD;
	public int ambientScale;
	public int shiftDZ;
	public int specularScale;
	public int shiftDY;
	public int baseColourA;
	public int baseColourB;

	// Decodes the value that follows a single opcode in the definition data.
	void readField(Buffer buffer,int opcode,int dummy){

		try{
			// Opcode 1 reads four unsigned shorts, casts each to short and shifts it left 3 in
			// place. The compound shift narrows back to short, so 100 becomes 800 but 5000 becomes
			// 40000 - 65536 = -25536.
			if(1==opcode){
				modelScaleY=(short)buffer.readUnsignedShort(-383463305);
				modelScaleXZ=(short)buffer.readUnsignedShort(648236309);
				modelScaleX=(short)buffer.readUnsignedShort(1942120286);
				modelScaleZ=(short)buffer.readUnsignedShort(1115111381);
				int shift=3;
				modelScaleY<<=shift;
				modelScaleXZ<<=shift;
				modelScaleX<<=shift;
				modelScaleZ<<=shift;
			}
			else if(2==opcode){
				// Opcode 2 reads one byte and discards it, which keeps the stream aligned for the
				// next opcode.
				buffer.readUnsignedByte(275397242);
			}
			else if(opcode==3){
				// Opcode 3 reads two 4-byte ints in the order X then Z. The multiplications wrap
				// silently on overflow.
				offsetX=buffer.readInt((short)255)*-1450679355;
				offsetZ=buffer.readInt((short)255)*701280759;
			}
			else if(4==opcode){
				// varbitId comes from an unsigned byte (0 to 255) and wallDecorOffset from a
				// signed byte (-128 to 127), read in that order.
				varbitId=buffer.readUnsignedByte(275397242)*239519663;
				wallDecorOffset=buffer.readByte((byte)8)*-773393861;
			}
			else if(5==opcode){
				// Opcode 5 reads a single unsigned short and shifts it left 14 bits in total, so 3
				// becomes 49152. heightScaleB stores the result and ambientBase is derived from
				// heightScaleB's stored value, so one number fills both fields. Opcode 31 reads
				// two separate shorts instead.
				ambientBase=(heightScaleB=(buffer.readUnsignedShort(1163200539)<<12<<2)*760575767)*1983434881;
			}
			else if(opcode==6){
				// Opcode 6 supplies the two packed 32-bit colours that computeColours later splits
				// into channels.
				colourA=buffer.readInt((short)255)*1551520933;
				colourB=buffer.readInt((short)255)*1632630087;
			}
			else if(opcode==7){
				modelIdA=buffer.readUnsignedShort(870591849)*982201005;
				modelIdB=buffer.readUnsignedShort(25446893)*-1299413265;
			}
			else if(opcode==8){
				modelIdC=buffer.readUnsignedShort(1667428706)*-1030051741;
				modelIdD=buffer.readUnsignedShort(2030496190)*-1368665981;
			}
			else if(9==opcode){
				// The element count is one unsigned byte, so a list holds 0 to 255 unsigned
				// shorts. A zero count yields an empty array, and a repeated opcode replaces the
				// earlier array rather than extending it.
				int count=buffer.readUnsignedByte(275397242);
				altRecolourFrom=new int[count];
				for(int idx=0;idx<count;idx++){
					altRecolourFrom[idx]=buffer.readUnsignedShort(1013496917);
				}
			}
			else if(10==opcode){
				int count=buffer.readUnsignedByte(275397242);
				recolourTo=new int[count];
				for(int idx=0;idx<count;idx++){
					recolourTo[idx]=buffer.readUnsignedShort(1167732214);
				}
			}
			else if(12==opcode){
				boundWidth=buffer.readByte((byte)8)*-215192941;
			}
			else if(opcode==13){
				boundDepth=buffer.readByte((byte)8)*1481533021;
			}
			else if(14==opcode){
				decorOffset=buffer.readUnsignedShort(-248151918)*1428813909;
			}
			else if(opcode==15){
				clipFlags=buffer.readUnsignedShort(1716336217)*-1164910967;
			}
			else if(16==opcode){
				// Opcode 16 reads a byte, a short, a short and a byte in that order. Each flag is
				// true only when its byte is exactly 1, so 2 or 255 give false.
				lightEnabled=buffer.readUnsignedByte(275397242)==1;
				lightBase=buffer.readUnsignedShort(444063638)*69840189;
				lightAngle=buffer.readUnsignedShort(1172099526)*-1715550287;
				clipsPath=buffer.readUnsignedByte(275397242)==1;
			}
			else if(17==opcode){
				lightSpread=buffer.readUnsignedShort(712196460)*831050993;
			}
			else if(opcode==18){
				shiftB=buffer.readInt((short)255)*1620449639;
			}
			else if(19==opcode){
				animationId=buffer.readUnsignedByte(275397242)*1186924603;
			}
			else if(20==opcode){
				minimapColour=buffer.readUnsignedByte(275397242)*226222985;
			}
			else if(21==opcode){
				specularLevel=buffer.readUnsignedByte(275397242)*89300563;
			}
			else if(22==opcode){
				mapIcon=buffer.readInt((short)255)*314172671;
			}
			else if(opcode==23){
				ambientLevel=buffer.readUnsignedByte(275397242)*-2121771043;
			}
			else if(opcode==24){
				// ZERO!=0 is false, so opcode 24 clears solid, which the constructor sets to true.
				// Opcodes 26, 32 and 34 do the same for their own flags.
				solid=ZERO!=0;
			}
			else if(25==opcode){
				int count=buffer.readUnsignedByte(275397242);
				recolourFrom=new int[count];
				for(int idx=0;idx<count;idx++){
					recolourFrom[idx]=buffer.readUnsignedShort(-5119332);
				}
			}
			else if(26==opcode){
				castsShadow=ZERO!=0;
			}
			else if(opcode==27){
				// Opcode 27 shifts its short left 14 bits like opcode 5. computeColours compares
				// heightScaleA with -1 before deriving shiftDY.
				heightScaleA=(buffer.readUnsignedShort(1783812717)<<12<<2)*2110590257;
			}
			else if(28==opcode){
				specularBase=buffer.readUnsignedByte(275397242)*-738616221;
			}
			else if(29==opcode){
				// A zero flag byte means one 3-byte value serves both fields, with ambientDirA
				// derived from ambientDirB's stored value. Any other flag reads two separate
				// 3-byte values, A first and then B.
				if(buffer.readUnsignedByte(275397242)==0){
					ambientDirA=(ambientDirB=buffer.readMedium((byte)-94)*-570146776)*1809435175;
				}
				else{
					ambientDirA=buffer.readMedium((byte)-125)*1194153496;
					ambientDirB=buffer.readMedium((byte)-49)*-570146776;
				}
			}
			else if(opcode==30){
				// Opcodes 30, 33 and 36 carry no payload and only set their flag. An opcode with
				// no branch here, such as 11 or 37, reads nothing and changes nothing.
				interactive=true;
			}
			else if(31==opcode){
				// Opcode 31 reads ambientBase and then heightScaleB, each shifted left 14 bits.
				ambientBase=(buffer.readUnsignedShort(-400020301)<<12<<2)*-270814569;
				heightScaleB=(buffer.readUnsignedShort(1995938209)<<12<<2)*760575767;
			}
			else if(opcode==32){
				walkable=ZERO!=0;
			}
			else if(33==opcode){
				hollow=true;
			}
			else if(34==opcode){
				blocksRoute=ZERO!=0;
			}
			else if(35==opcode){
				if(buffer.readUnsignedByte(275397242)==0){
					// As with opcode 29, a zero flag shares one 3-byte value between the fields.
					// Otherwise two 3-byte values are read, followed by an unsigned byte for
					// ambientMapC, so the flag decides how many bytes follow.
					ambientMapA=(ambientMapB=buffer.readMedium((byte)-24)*-1117581080)*-1385344833;
				}
				else{
					ambientMapA=buffer.readMedium((byte)-8)*1023024408;
					ambientMapB=buffer.readMedium((byte)-70)*-1117581080;
					ambientMapC=buffer.readUnsignedByte(275397242)*-1824568807;
				}
			}
			else if(opcode==36){
				hasActions=true;
			}
			return;
		}
		catch(RuntimeException e){
			// Any RuntimeException raised while decoding is rethrown through ExceptionWrapper,
			// tagged with this method's label.
			throw ExceptionWrapper.wrapException(e,"ls.k("+')');
		}
	}

	// Reads opcodes until the terminating zero opcode.
	void readFieldLoop(Buffer buffer,int dummy){

		try{					
			while(true){					
				// The value named count is the opcode. Zero ends the loop, and any other value
				// from 1 to 255 is handed to readField, so the loop ends only when the data
				// contains a zero opcode.
				int count=buffer.readUnsignedByte(275397242);
				if(count==0){
					return ;
				}					
				this.readField(buffer,count,-657278116);
			}				
		}
		catch(RuntimeException e){
			throw ExceptionWrapper.wrapException(e,"ls.h("+')');
		}
	}
	
	/**
	 * Repeats readField's opcode table branch for branch but has no try block, so a
	 * RuntimeException leaves this method unwrapped.
	 */
	void readFieldSet(Buffer buffer,int opcode){
		if(1==opcode){
			modelScaleY=(short)buffer.readUnsignedShort(1799848010);
			modelScaleXZ=(short)buffer.readUnsignedShort(426270581);
			modelScaleX=(short)buffer.readUnsignedShort(248832281);
			modelScaleZ=(short)buffer.readUnsignedShort(-175516463);
			int shift=3;
			modelScaleY<<=shift;
			modelScaleXZ<<=shift;
			modelScaleX<<=shift;
			modelScaleZ<<=shift;
		}
		else if(2==opcode){
			buffer.readUnsignedByte(275397242);
		}
		else if(opcode==3){
			offsetX=buffer.readInt((short)255)*-1450679355;
			offsetZ=buffer.readInt((short)255)*701280759;
		}
		else if(4==opcode){
			varbitId=buffer.readUnsignedByte(275397242)*239519663;
			wallDecorOffset=buffer.readByte((byte)8)*-773393861;
		}
		else if(5==opcode){
			ambientBase=(heightScaleB=(buffer.readUnsignedShort(710021637)<<12<<2)*760575767)*1983434881;
		}
		else if(opcode==6){
			colourA=buffer.readInt((short)255)*1551520933;
			colourB=buffer.readInt((short)255)*1632630087;
		}
		else if(opcode==7){
			modelIdA=buffer.readUnsignedShort(634960074)*982201005;
			modelIdB=buffer.readUnsignedShort(1983632106)*-1299413265;
		}
		else if(opcode==8){
			modelIdC=buffer.readUnsignedShort(-349524226)*-1030051741;
			modelIdD=buffer.readUnsignedShort(904892479)*-1368665981;
		}
		else if(9==opcode){
			int count=buffer.readUnsignedByte(275397242);
			altRecolourFrom=new int[count];
			for(int idx=0;idx<count;idx++){
				altRecolourFrom[idx]=buffer.readUnsignedShort(735774415);
			}
		}
		else if(10==opcode){
			int count=buffer.readUnsignedByte(275397242);
			recolourTo=new int[count];
			for(int idx=0;idx<count;idx++){
				recolourTo[idx]=buffer.readUnsignedShort(1028677318);
			}
		}
		else if(12==opcode){
			boundWidth=buffer.readByte((byte)8)*-215192941;
		}
		else if(opcode==13){
			boundDepth=buffer.readByte((byte)8)*1481533021;
		}
		else if(14==opcode){
			decorOffset=buffer.readUnsignedShort(612320232)*1428813909;
		}
		else if(opcode==15){
			clipFlags=buffer.readUnsignedShort(21699908)*-1164910967;
		}
		else if(16==opcode){
			lightEnabled=buffer.readUnsignedByte(275397242)==1;
			lightBase=buffer.readUnsignedShort(1637999989)*69840189;
			lightAngle=buffer.readUnsignedShort(-273992400)*-1715550287;
			clipsPath=buffer.readUnsignedByte(275397242)==1;
		}
		else if(17==opcode){
			lightSpread=buffer.readUnsignedShort(-151395477)*831050993;
		}
		else if(opcode==18){
			shiftB=buffer.readInt((short)255)*1620449639;
		}
		else if(19==opcode){
			animationId=buffer.readUnsignedByte(275397242)*1186924603;
		}
		else if(20==opcode){
			minimapColour=buffer.readUnsignedByte(275397242)*226222985;
		}
		else if(21==opcode){
			specularLevel=buffer.readUnsignedByte(275397242)*89300563;
		}
		else if(22==opcode){
			mapIcon=buffer.readInt((short)255)*314172671;
		}
		else if(opcode==23){
			ambientLevel=buffer.readUnsignedByte(275397242)*-2121771043;
		}
		else if(opcode==24){
			solid=ZERO!=0;
		}
		else if(25==opcode){
			int count=buffer.readUnsignedByte(275397242);
			recolourFrom=new int[count];
			for(int idx=0;idx<count;idx++){
				recolourFrom[idx]=buffer.readUnsignedShort(1917290649);
			}
		}
		else if(26==opcode){
			castsShadow=ZERO!=0;
		}	
		else if(opcode==27){
			heightScaleA=(buffer.readUnsignedShort(1256874054)<<12<<2)*2110590257;
		}		
		else if(28==opcode){
			specularBase=buffer.readUnsignedByte(275397242)*-738616221;
		}
		else if(29==opcode){
			if(buffer.readUnsignedByte(275397242)==0){
				ambientDirA=(ambientDirB=buffer.readMedium((byte)-126)*-570146776)*1809435175;
			}
			else{
				ambientDirA=buffer.readMedium((byte)-21)*1194153496;
				ambientDirB=buffer.readMedium((byte)-84)*-570146776;
			}
		}
		else if(opcode==30){
			interactive=true;
		}
		else if(31==opcode){
			ambientBase=(buffer.readUnsignedShort(1631090327)<<12<<2)*-270814569;
			heightScaleB=(buffer.readUnsignedShort(2077557478)<<12<<2)*760575767;
		}
		else if(opcode==32){
			walkable=ZERO!=0;
		}
		else if(33==opcode){
			hollow=true;
		}
		else if(34==opcode){
			blocksRoute=ZERO!=0;
		}
		else if(35==opcode){
			if(buffer.readUnsignedByte(275397242)==0){
				ambientMapA=(ambientMapB=buffer.readMedium((byte)-104)*-1117581080)*-1385344833;
			}
			else{
				ambientMapA=buffer.readMedium((byte)-53)*1023024408;
				ambientMapB=buffer.readMedium((byte)-7)*-1117581080;
				ambientMapC=buffer.readUnsignedByte(275397242)*-1824568807;
			}
		}
		else if(opcode==36){
			hasActions=true;
		}
	}
	
	// Splits the two packed colours into channels and derives per-channel steps.
	void computeColours(byte opcode){
		
		try{
			// hasBounds is only ever set to true here, when either bound from opcode 12 or 13
			// exceeds -2. Nothing in this method clears it.
			if(boundWidth*1380795291> -2||-1008361995*boundDepth > -2)
				hasBounds=true;
			// Each colour is split into four 8-bit channels taken from bits 16-23, 8-15, 0-7 and
			// 24-31, so a packed 0x11223344 gives 0x22, 0x33, 0x44 and 0x11. Each delta field is
			// colourB's channel minus colourA's.
			redA=2132512759 * (-230329555*colourA >> 16 & 0xFF);
			tintBlue=(colourB*930161783>> 16&0xFF)*1951506729;
			highlightBlue=tintBlue* -519784413-redA*2142843773;
			colourSlot=(-230329555*colourA>> 8&0xFF)* -634233705;
			greenC=(colourB*930161783>> 8&0xFF)*2140086751;
			greenDelta=1669515103*greenC-colourSlot*541845095;
			blueA=(-230329555*colourA&0xFF)*-1385399287;
			blueC=(930161783*colourB&0xFF)*1260186095;
			blueDelta=blueC*939066647- blueA *796546033;
			alphaA=(-230329555*colourA>> 24&0xFF)* 1444596955;
			shadeBlue=(930161783*colourB>> 24&0xFF)*1393522151;
			shadowBlue=shadeBlue*-1399078805- -211257929*alphaA;
			// The step block runs only when shiftB is non-zero. shiftScale is modelIdB times
			// minimapColour divided by 100, and shiftScaleB uses specularLevel in place of
			// minimapColour; both divisions truncate.
			if(0!=shiftB*553054807){
				shiftScale = (-483527697*(1950181391*modelIdB * (-465206599 * minimapColour)/100));
				shiftScaleB = (-1299929453*(1950181391 * modelIdB*(1260082651 * specularLevel)/100));
				// A zero divisor is replaced by an odd constant. The product of two odd numbers is
				// odd and therefore non-zero, so the divisions below cannot throw
				// ArithmeticException.
				if(0==shiftScale*187931407)
					shiftScale=-483527697;
				// Each step takes one channel of shiftB and subtracts the colourA channel plus
				// half the channel delta. The difference is shifted left 8 and divided by the
				// scale. For example, target 200, start 100 and delta 40 give (200 - 120) << 8 =
				// 20480, and a scale of 10 gives 2048.
				shiftA=(((shiftB*553054807>> 16&0xFF)- (redA*2072895943+highlightBlue*-1450613357/2)<< 8)/ (shiftScale*187931407))* -562585907;
				shiftG=1083126865*(((shiftB*553054807>> 8&0xFF)- (colourSlot*1826022183+-1396202175*greenDelta/2)<< 8)/ (shiftScale*187931407));
				shiftC=(((shiftB*553054807& 0xFF)- (blueA*76665401+1051101897*blueDelta/2)<< 8)/ (shiftScale*187931407))* -1451869587;
				if(0==shiftScaleB*1525573531)
					shiftScaleB=-1299929453;
				// The fourth channel, bits 24-31, divides by shiftScaleB instead of shiftScale.
				shiftD=(((shiftB*553054807>> 24&0xFF)- (alphaA*-540520621+shadowBlue*2067534661/2)<< 8)/ (shiftScaleB*1525573531))* -1803939667;
				// A positive step is lowered by 4 and any other step is raised by 4, so 2048
				// becomes 2044, while 0 becomes 4 and -3 becomes 1.
				shiftA+=-562585907*(1669692933*shiftA>0?-4:4);
				shiftG+=1083126865*(1298044081*shiftG>0?-4:4);
				shiftC+=-1451869587*(1536089957*shiftC>0?-4:4);
				shiftD+=-1803939667*(-474885339*shiftD>0?-4:4);
			}
			// Runs only when mapIcon is not -1. The midpoint offsetX + (offsetZ - offsetX)/2 is
			// subtracted from mapIcon (offsetX 10 and offsetZ 30 give 20), and the remainder is
			// divided by ambientLevel times modelIdB over 100.
			if(-1!=mapIcon*158145279){
				ambientScale = (-879545441*(ambientLevel*1738389621*(1950181391*modelIdB)/100));
				if(0==ambientScale*-2125387681)
					ambientScale=-879545441;
				shiftDZ=(158145279*mapIcon-(-660397299*offsetX+(2099339207*offsetZ- -660397299*offsetX)/2))/(ambientScale*-2125387681)*835493627;
			}
			// Runs only when heightScaleA is not -1. It uses the same midpoint form with
			// ambientBase and heightScaleB, and divides by specularBase times modelIdB over 100.
			if(-1808716847*heightScaleA != -1){
				specularScale = (-1222845785*(-91372213*specularBase*(modelIdB*1950181391)/100));
				if(0==-1168167657*specularScale)
					specularScale=-1222845785;
				shiftDY=(-1808716847*heightScaleA-((heightScaleB*860696743-ambientBase*-392237785)/2+-392237785*ambientBase))/(-1168167657*specularScale)*468315665;
			}
			// These two differences are computed unconditionally. With the constructor's zero
			// defaults they come out zero unless opcode 35 or 29 supplied values.
			baseColourA=2024700151*ambientMapB-ambientMapA*-84431415;
			baseColourB=-1262316405*ambientDirB-ambientDirA*703026429;
			return ;
		}
		catch(RuntimeException e){
			throw ExceptionWrapper.wrapException(e,"ls.d("+')');
		}
	}
	
	
	/**
	 * Another copy of the opcode table without exception wrapping. The parameter named dummy is
	 * the opcode it switches on.
	 */
	void readFieldSetB(Buffer buffer,int dummy){
		if(1==dummy){
			modelScaleY=(short)buffer.readUnsignedShort(-359727719);
			modelScaleXZ=(short)buffer.readUnsignedShort(1150246418);
			modelScaleX=(short)buffer.readUnsignedShort(302738172);
			modelScaleZ=(short)buffer.readUnsignedShort(32541972);
			int shift=3;
			modelScaleY<<=shift;
			modelScaleXZ<<=shift;
			modelScaleX<<=shift;
			modelScaleZ<<=shift;
		}
		else if(2==dummy){
			buffer.readUnsignedByte(275397242);
		}
		else if(dummy==3){
			offsetX=buffer.readInt((short)255)*-1450679355;
			offsetZ=buffer.readInt((short)255)*701280759;
		}
		else if(4==dummy){
			varbitId=buffer.readUnsignedByte(275397242)*239519663;
			wallDecorOffset=buffer.readByte((byte)8)*-773393861;
		}
		else if(5==dummy){
			ambientBase=(heightScaleB=(buffer.readUnsignedShort(486853316)<<12<<2)*760575767)*1983434881;
		}
		else if(dummy==6){
			colourA=buffer.readInt((short)255)*1551520933;
			colourB=buffer.readInt((short)255)*1632630087;
		}
		else if(dummy==7){
			modelIdA=buffer.readUnsignedShort(1735621706)*982201005;
			modelIdB=buffer.readUnsignedShort(-319161839)*-1299413265;
		}
		else if(dummy==8){
			modelIdC=buffer.readUnsignedShort(1869459732)*-1030051741;
			modelIdD=buffer.readUnsignedShort(206713976)*-1368665981;
		}
		else if(9==dummy){
			int count=buffer.readUnsignedByte(275397242);
			altRecolourFrom=new int[count];
			for(int idx=0;idx<count;idx++){
				altRecolourFrom[idx]=buffer.readUnsignedShort(1955922637);
			}
		}
		else if(10==dummy){
			int count=buffer.readUnsignedByte(275397242);
			recolourTo=new int[count];
			for(int idx=0;idx<count;idx++){
				recolourTo[idx]=buffer.readUnsignedShort(350777550);
			}
		}
		else if(12==dummy){
			boundWidth=buffer.readByte((byte)8)*-215192941;
		}
		else if(dummy==13){
			boundDepth=buffer.readByte((byte)8)*1481533021;
		}
		else if(14==dummy){
			decorOffset=buffer.readUnsignedShort(428551584)*1428813909;
		}
		else if(dummy==15){
			clipFlags=buffer.readUnsignedShort(1217848685)*-1164910967;
		}
		else if(16==dummy){
			lightEnabled=buffer.readUnsignedByte(275397242)==1;
			lightBase=buffer.readUnsignedShort(478673852)*69840189;
			lightAngle=buffer.readUnsignedShort(1773939492)*-1715550287;
			clipsPath=buffer.readUnsignedByte(275397242)==1;
		}
		else if(17==dummy){
			lightSpread=buffer.readUnsignedShort(63855249)*831050993;
		}
		else if(dummy==18){
			shiftB=buffer.readInt((short)255)*1620449639;
		}
		else if(19==dummy){
			animationId=buffer.readUnsignedByte(275397242)*1186924603;
		}
		else if(20==dummy){
			minimapColour=buffer.readUnsignedByte(275397242)*226222985;
		}
		else if(21==dummy){
			specularLevel=buffer.readUnsignedByte(275397242)*89300563;
		}
		else if(22==dummy){
			mapIcon=buffer.readInt((short)255)*314172671;
		}
		else if(dummy==23){
			ambientLevel=buffer.readUnsignedByte(275397242)*-2121771043;
		}
		else if(dummy==24){
			solid=ZERO!=0;
		}
		else if(25==dummy){
			int count=buffer.readUnsignedByte(275397242);
			recolourFrom=new int[count];
			for(int idx=0;idx<count;idx++){
				recolourFrom[idx]=buffer.readUnsignedShort(430463598);
			}
		}
		else if(26==dummy){
			castsShadow=ZERO!=0;
		}	
		else if(dummy==27){
			heightScaleA=(buffer.readUnsignedShort(225318897)<<12<<2)*2110590257;
		}		
		else if(28==dummy){
			specularBase=buffer.readUnsignedByte(275397242)*-738616221;
		}
		else if(29==dummy){
			if(buffer.readUnsignedByte(275397242)==0){
				ambientDirA=(ambientDirB=buffer.readMedium((byte)-55)*-570146776)*1809435175;
			}
			else{
				ambientDirA=buffer.readMedium((byte)-40)*1194153496;
				ambientDirB=buffer.readMedium((byte)-14)*-570146776;
			}
		}
		else if(dummy==30){
			interactive=true;
		}
		else if(31==dummy){
			ambientBase=(buffer.readUnsignedShort(2088761446)<<12<<2)*-270814569;
			heightScaleB=(buffer.readUnsignedShort(730139173)<<12<<2)*760575767;
		}
		else if(dummy==32){
			walkable=ZERO!=0;
		}
		else if(33==dummy){
			hollow=true;
		}
		else if(34==dummy){
			blocksRoute=ZERO!=0;
		}
		else if(35==dummy){
			if(buffer.readUnsignedByte(275397242)==0){
				ambientMapA=(ambientMapB=buffer.readMedium((byte)-94)*-1117581080)*-1385344833;
			}
			else{
				ambientMapA=buffer.readMedium((byte)-42)*1023024408;
				ambientMapB=buffer.readMedium((byte)-10)*-1117581080;
				ambientMapC=buffer.readUnsignedByte(275397242)*-1824568807;
			}
		}
		else if(dummy==36){
			hasActions=true;
		}
	}
	
	/**
	 * One of three setters that all write the same static archive field.
	 */
	public static void setArchive(ResourceCache2 source){
		archive=source;
	}
	
	public static void setArchiveSource(ResourceCache2 source){
		archive=source;
	}
	
	/**
	 * On a cache hit the stored object is returned without re-reading the archive. On a miss, file
	 * id is fetched from group ZERO. If the archive returns null, the new definition keeps only
	 * its constructor defaults, but it is still derived and added to the cache under that id.
	 */
	public static ObjectDefinition3 getDefinition(int id){
		ObjectDefinition3 cached=(ObjectDefinition3)cache.take(id);
		if(null!=cached)
			return cached;
		byte[] data=archive.getFileDataFor(ZERO,id,(byte)42);
		ObjectDefinition3 created=new ObjectDefinition3();
		if(null!=data){
			created.readFieldLoop(new Buffer(data),742541231);
		}
		// computeColours must follow decoding, because every derived field is computed from
		// decoded ones. On an undecoded object it simply derives from the defaults.
		created.computeColours((byte)2);
		cache.add(created,id);
		return created;
	}
	
	/**
	 * Repeats getDefinition's steps against the same cache and archive; only the byte passed to
	 * getFileDataFor differs.
	 */
	public static ObjectDefinition3 getDefinitionCopy(int id){
		ObjectDefinition3 cached=(ObjectDefinition3)cache.take(id);
		if(null!=cached)
			return cached;
		byte[] data=archive.getFileDataFor(ZERO,id,(byte)-66);
		ObjectDefinition3 created=new ObjectDefinition3();
		if(null!=data){
			created.readFieldLoop(new Buffer(data),-1026600838);
		}
		created.computeColours((byte)2);
		cache.add(created,id);
		return created;
	}
	
	/**
	 * Same steps again, against the same cache and archive, with only the byte passed to
	 * getFileDataFor changed.
	 */
	public static ObjectDefinition3 getDefinitionCached(int id){
		ObjectDefinition3 cached=(ObjectDefinition3)cache.take(id);
		if(null!=cached)
			return cached;
		byte[] data=archive.getFileDataFor(ZERO,id,(byte)-53);
		ObjectDefinition3 created=new ObjectDefinition3();
		if(null!=data){
			created.readFieldLoop(new Buffer(data),-319490625);
		}
		created.computeColours((byte)2);
		cache.add(created,id);
		return created;
	}
	
	/**
	 * Same zero-terminated opcode loop as readFieldLoop, without the exception wrapper.
	 * readFieldsB to readFieldsD differ only in the last argument they give readField.
	 */
	void readFieldsA(Buffer buffer){				
		while(true){					
			int count=buffer.readUnsignedByte(275397242);
			if(count==0){
				return ;
			}					
			this.readField(buffer,count,-14239036);
		}				
	}

	void readFieldsB(Buffer buffer){				
		while(true){					
			int count=buffer.readUnsignedByte(275397242);
			if(count==0){
				return ;
			}					
			this.readField(buffer,count,-1506260864);
		}				
	}

	void readFieldsC(Buffer buffer){				
		while(true){					
			int count=buffer.readUnsignedByte(275397242);
			if(count==0){
				return ;
			}					
			this.readField(buffer,count,-393605512);
		}				
	}

	void readFieldsD(Buffer buffer){				
		while(true){					
			int count=buffer.readUnsignedByte(275397242);
			if(count==0){
				return ;
			}					
			this.readField(buffer,count,-574475851);
		}				
	}
	
	/**
	 * Same derivation as computeColours, step for step, without the exception wrapper. It too must
	 * run after decoding.
	 */
	void computeDerived(){
		if(boundWidth*1380795291> -2||-1008361995*boundDepth > -2)
			hasBounds=true;
		redA=2132512759 * (-230329555*colourA >> 16 & 0xFF);
		tintBlue=(colourB*930161783>> 16&0xFF)*1951506729;
		highlightBlue=tintBlue* -519784413-redA*2142843773;
		colourSlot=(-230329555*colourA>> 8&0xFF)* -634233705;
		greenC=(colourB*930161783>> 8&0xFF)*2140086751;
		greenDelta=1669515103*greenC-colourSlot*541845095;
		blueA=(-230329555*colourA&0xFF)*-1385399287;
		blueC=(930161783*colourB&0xFF)*1260186095;
		blueDelta=blueC*939066647- blueA *796546033;
		alphaA=(-230329555*colourA>> 24&0xFF)* 1444596955;
		shadeBlue=(930161783*colourB>> 24&0xFF)*1393522151;
		shadowBlue=shadeBlue*-1399078805- -211257929*alphaA;
		if(0!=shiftB*553054807){
			shiftScale = (-483527697*(1950181391*modelIdB * (-465206599 * minimapColour)/100));
			shiftScaleB = (-1299929453*(1950181391 * modelIdB*(1260082651 * specularLevel)/100));
			if(0==shiftScale*187931407)
				shiftScale=-483527697;
			shiftA=(((shiftB*553054807>> 16&0xFF)- (redA*2072895943+highlightBlue*-1450613357/2)<< 8)/ (shiftScale*187931407))* -562585907;
			shiftG=1083126865*(((shiftB*553054807>> 8&0xFF)- (colourSlot*1826022183+-1396202175*greenDelta/2)<< 8)/ (shiftScale*187931407));
			shiftC=(((shiftB*553054807& 0xFF)- (blueA*76665401+1051101897*blueDelta/2)<< 8)/ (shiftScale*187931407))* -1451869587;
			if(0==shiftScaleB*1525573531)
				shiftScaleB=-1299929453;
			shiftD=(((shiftB*553054807>> 24&0xFF)- (alphaA*-540520621+shadowBlue*2067534661/2)<< 8)/ (shiftScaleB*1525573531))* -1803939667;
			shiftA+=-562585907*(1669692933*shiftA>0?-4:4);
			shiftG+=1083126865*(1298044081*shiftG>0?-4:4);
			shiftC+=-1451869587*(1536089957*shiftC>0?-4:4);
			shiftD+=-1803939667*(-474885339*shiftD>0?-4:4);
		}
		if(-1!=mapIcon*158145279){
			ambientScale = (-879545441*(ambientLevel*1738389621*(1950181391*modelIdB)/100));
			if(0==ambientScale*-2125387681)
				ambientScale=-879545441;
			shiftDZ=(158145279*mapIcon-(-660397299*offsetX+(2099339207*offsetZ- -660397299*offsetX)/2))/(ambientScale*-2125387681)*835493627;
		}
		if(-1808716847*heightScaleA != -1){
			specularScale = (-1222845785*(-91372213*specularBase*(modelIdB*1950181391)/100));
			if(0==-1168167657*specularScale)
				specularScale=-1222845785;
			shiftDY=(-1808716847*heightScaleA-((heightScaleB*860696743-ambientBase*-392237785)/2+-392237785*ambientBase))/(-1168167657*specularScale)*468315665;
		}
		baseColourA=2024700151*ambientMapB-ambientMapA*-84431415;
		baseColourB=-1262316405*ambientDirB-ambientDirA*703026429;
	}
	
	/**
	 * Sets the defaults that opcodes later overwrite. solid, castsShadow, walkable and blocksRoute
	 * start true, and opcodes 24, 26, 32 and 34 can only clear them. lightEnabled and clipsPath
	 * start true, and opcode 16 can set them either way. interactive, hollow and hasActions start
	 * false, and opcodes 30, 33 and 36 can only set them.
	 */
	ObjectDefinition3(){		

		try{
			varbitId=0;
			mapIcon=-314172671;
			ambientLevel=-1723706796;
			heightScaleA=-2110590257;
			specularBase=-847178068;
			solid=true;
			minimapColour=1147462020;
			specularLevel=340121708;
			clipFlags=1164910967;
			boundWidth=430385882;
			boundDepth=1331901254;
			decorOffset=ZERO;
			lightEnabled=true;
			clipsPath=true;
			lightBase=-69840189;
			lightAngle=1715550287;
			animationId=ZERO;
			castsShadow=true;
			lightSpread=-831050993;
			ambientMapA=ZERO;
			ambientMapB=ZERO;
			ambientMapC=ZERO;
			ambientDirA=ZERO;
			ambientDirB=ZERO;
			interactive=ZERO!=0;
			walkable=true;
			hollow=ZERO!=0;
			blocksRoute=true;
			hasActions=ZERO!=0;
			hasBounds=ZERO!=0;
			return ;
		}
		catch(RuntimeException e){
			throw ExceptionWrapper.wrapException(e,"ls.<init>("+')');
		}
	}
	
	/**
	 * One more copy of the opcode table without exception wrapping. Its parameter dummy is the
	 * opcode.
	 */
	void readFieldSetC(Buffer buffer,int dummy){
		if(1==dummy){
			modelScaleY=(short)buffer.readUnsignedShort(220531658);
			modelScaleXZ=(short)buffer.readUnsignedShort(1387206011);
			modelScaleX=(short)buffer.readUnsignedShort(1357959722);
			modelScaleZ=(short)buffer.readUnsignedShort(1314883443);
			int shift=3;
			modelScaleY<<=shift;
			modelScaleXZ<<=shift;
			modelScaleX<<=shift;
			modelScaleZ<<=shift;
		}
		else if(2==dummy){
			buffer.readUnsignedByte(275397242);
		}
		else if(dummy==3){
			offsetX=buffer.readInt((short)255)*-1450679355;
			offsetZ=buffer.readInt((short)255)*701280759;
		}
		else if(4==dummy){
			varbitId=buffer.readUnsignedByte(275397242)*239519663;
			wallDecorOffset=buffer.readByte((byte)8)*-773393861;
		}
		else if(5==dummy){
			ambientBase=(heightScaleB=(buffer.readUnsignedShort(1526188306)<<12<<2)*760575767)*1983434881;
		}
		else if(dummy==6){
			colourA=buffer.readInt((short)255)*1551520933;
			colourB=buffer.readInt((short)255)*1632630087;
		}
		else if(dummy==7){
			modelIdA=buffer.readUnsignedShort(1321334074)*982201005;
			modelIdB=buffer.readUnsignedShort(1887324350)*-1299413265;
		}
		else if(dummy==8){
			modelIdC=buffer.readUnsignedShort(-409803395)*-1030051741;
			modelIdD=buffer.readUnsignedShort(852372643)*-1368665981;
		}
		else if(9==dummy){
			int count=buffer.readUnsignedByte(275397242);
			altRecolourFrom=new int[count];
			for(int idx=0;idx<count;idx++){
				altRecolourFrom[idx]=buffer.readUnsignedShort(-53979020);
			}
		}
		else if(10==dummy){
			int count=buffer.readUnsignedByte(275397242);
			recolourTo=new int[count];
			for(int idx=0;idx<count;idx++){
				recolourTo[idx]=buffer.readUnsignedShort(594032837);
			}
		}
		else if(12==dummy){
			boundWidth=buffer.readByte((byte)8)*-215192941;
		}
		else if(dummy==13){
			boundDepth=buffer.readByte((byte)8)*1481533021;
		}
		else if(14==dummy){
			decorOffset=buffer.readUnsignedShort(1333475871)*1428813909;
		}
		else if(dummy==15){
			clipFlags=buffer.readUnsignedShort(1007463207)*-1164910967;
		}
		else if(16==dummy){
			lightEnabled=buffer.readUnsignedByte(275397242)==1;
			lightBase=buffer.readUnsignedShort(-211163575)*69840189;
			lightAngle=buffer.readUnsignedShort(1824481941)*-1715550287;
			clipsPath=buffer.readUnsignedByte(275397242)==1;
		}
		else if(17==dummy){
			lightSpread=buffer.readUnsignedShort(353694491)*831050993;
		}
		else if(dummy==18){
			shiftB=buffer.readInt((short)255)*1620449639;
		}
		else if(19==dummy){
			animationId=buffer.readUnsignedByte(275397242)*1186924603;
		}
		else if(20==dummy){
			minimapColour=buffer.readUnsignedByte(275397242)*226222985;
		}
		else if(21==dummy){
			specularLevel=buffer.readUnsignedByte(275397242)*89300563;
		}
		else if(22==dummy){
			mapIcon=buffer.readInt((short)255)*314172671;
		}
		else if(dummy==23){
			ambientLevel=buffer.readUnsignedByte(275397242)*-2121771043;
		}
		else if(dummy==24){
			solid=ZERO!=0;
		}
		else if(25==dummy){
			int count=buffer.readUnsignedByte(275397242);
			recolourFrom=new int[count];
			for(int idx=0;idx<count;idx++){
				recolourFrom[idx]=buffer.readUnsignedShort(869852434);
			}
		}
		else if(26==dummy){
			castsShadow=ZERO!=0;
		}	
		else if(dummy==27){
			heightScaleA=(buffer.readUnsignedShort(1228863282)<<12<<2)*2110590257;
		}		
		else if(28==dummy){
			specularBase=buffer.readUnsignedByte(275397242)*-738616221;
		}
		else if(29==dummy){
			if(buffer.readUnsignedByte(275397242)==0){
				ambientDirA=(ambientDirB=buffer.readMedium((byte)-54)*-570146776)*1809435175;
			}
			else{
				ambientDirA=buffer.readMedium((byte)-40)*1194153496;
				ambientDirB=buffer.readMedium((byte)-13)*-570146776;
			}
		}
		else if(dummy==30){
			interactive=true;
		}
		else if(31==dummy){
			ambientBase=(buffer.readUnsignedShort(2055342969)<<12<<2)*-270814569;
			heightScaleB=(buffer.readUnsignedShort(-293497573)<<12<<2)*760575767;
		}
		else if(dummy==32){
			walkable=ZERO!=0;
		}
		else if(33==dummy){
			hollow=true;
		}
		else if(34==dummy){
			blocksRoute=ZERO!=0;
		}
		else if(35==dummy){
			if(buffer.readUnsignedByte(275397242)==0){
				ambientMapA=(ambientMapB=buffer.readMedium((byte)-49)*-1117581080)*-1385344833;
			}
			else{
				ambientMapA=buffer.readMedium((byte)-65)*1023024408;
				ambientMapB=buffer.readMedium((byte)-66)*-1117581080;
				ambientMapC=buffer.readUnsignedByte(275397242)*-1824568807;
			}
		}
		else if(dummy==36){
			hasActions=true;
		}
	}
	
	public static void setArchiveLoader(ResourceCache2 loader){
		archive=loader;
	}
	
	/**
	 * Pops one packed component id, then passes the resolved component, its group's cached entry
	 * and the stack to ComponentScripts.handleComponentOp.
	 */
	static final void scriptOpLookup(ScriptStack stack, int dummy){
		
		try{					
			// The compound subtraction on stackPtr runs before the index is computed, so the read
			// uses the lowered pointer and takes the entry being popped.
			int packedId=stack.intStack[(stack.stackPtr-=213589497)*-638249911];
			// The high 16 bits of the packed id select the component group.
			ComponentScripts.handleComponentOp(Component.getDef(packedId),Component.groupCache[packedId>>16],stack,1290215229);
		}				
		catch(RuntimeException e){
			throw ExceptionWrapper.wrapException(e,"ls.kc("+')');
		}
	}
	
	static final void scriptOpApply(ScriptStack stack, int dummy){
		
		try{					
			// The pointer is lowered once for all three arguments, which are then read upward from
			// it. The value pushed first becomes first, the next becomes second, and the last one
			// pushed is the component id.
			stack.stackPtr-=640768491;
			int first=stack.intStack[-638249911*stack.stackPtr];
			int second=stack.intStack[1+-638249911*stack.stackPtr];
			// The component id is resolved through Component.getDef and handed to
			// WidgetRenderer.setMenuTarget together with the other two values.
			WidgetRenderer.setMenuTarget(Component.getDef(stack.intStack[2+-638249911*stack.stackPtr]),first,second,(byte)-118);
		}				
		catch(RuntimeException e){
			throw ExceptionWrapper.wrapException(e,"ls.tw("+')');
		}
	}
	
	static final void scriptOpTime(ScriptStack stack, byte dummy){
		
		// The pointer is raised before the index is taken, so the -1 targets the newly reserved
		// top slot. The division by 60000 truncates, so 119999 gives 1.
		try{					
			// Pushes the current time in minutes.
			stack.intStack[(stack.stackPtr+=213589497)*-638249911-1]=(int)(Task.sharedCache.currentTime(1500606784)/60000L);
		}				
		catch(RuntimeException e){
			throw ExceptionWrapper.wrapException(e,"ls.zq("+')');
		}
	}
	
	static final void scriptOpInfo(ScriptStack stack, int dummy){
		
		try{					
			// Pops a definition id, fetches that definition from ArchiveTable.cache, and pushes
			// its category field in the slot the id occupied.
			int id=stack.intStack[(stack.stackPtr-=213589497)*-638249911];
			ObjectDefinition6 def=ArchiveTable.cache.get(id,(byte)116);
			stack.intStack[(stack.stackPtr+=213589497)*-638249911-1]=1252264487*def.category;
		}				
		catch(RuntimeException e){
			throw ExceptionWrapper.wrapException(e,"ls.asx("+')');
		}
	}
	
	static final void scriptOpChatCount(ScriptStack stack, int dummy){
		
		try{					
			// Expects the script's actionData to be an Npc. Any other type fails the cast with
			// ClassCastException, which the catch wraps; otherwise seqId is pushed.
			Npc npc=(Npc)stack.actionData;
			stack.intStack[(stack.stackPtr+=213589497)*-638249911-1]=1649475805*npc.seqId;
		}				
		catch(RuntimeException e){
			throw ExceptionWrapper.wrapException(e,"ls.avu("+')');
		}
	}
	
	static final long scriptOpTicks(int dummy){
		
		try{					
			// BufferPool.counter is decremented on every call. The read-back value minus 1 fills
			// the upper 32 bits and the low 32 bits are all ones, so 5 gives 0x00000004FFFFFFFF. A
			// read-back value of 0 becomes -1, whose sign extension makes the whole result -1L.
			return (long)((BufferPool.counter-=1945167931)*-139571443-1)<<32|0xffffffffL;
		}				
		catch(RuntimeException e){
			throw ExceptionWrapper.wrapException(e,"ls.ri("+')');
		}
	}
	
	static final void scriptOpText(Component component,ComponentSpec spec,ScriptStack stack,int dummy){
		
		try{					
			// Pops a string from the object stack, using localPtr rather than stackPtr.
			String text=(String)stack.objStack[(stack.localPtr-=-169353371)*-1728759187];
			// When readIntArray returns non-null, the last character is dropped, so "abc" becomes
			// "ab". An empty string reaching this trim makes substring throw
			// StringIndexOutOfBoundsException, which the catch wraps.
			if(ElementQueue.readIntArray(text,stack,909079923)!=null){
				text=text.substring(0,text.length()-1);
			}
			// parsed is set only after the argument array built from the text and stack has been
			// stored in cachedRects.
			component.cachedRects=GameConstants.buildArgumentArray(text,stack,1651765043);
			component.parsed=true;
		}				
		catch(RuntimeException e){
			throw ExceptionWrapper.wrapException(e,"ls.mj("+')');
		}
	}
	
	// Draws the minimap markings for the walls, objects and floor decorations on one tile.
	static void drawTileOverlay(GraphicsContext gfx,int x,int y,int plane,int screenX,int screenY,int colorNormal,int colorAlt,byte dummy){
		
		try{					
			// Three layers are checked in order: wall, interactive object, then floor decoration.
			// Whatever a later layer draws lands over earlier marks in the same 4 by 4 pixel cell.
			LevelContext level=client.scene.getLevel(967491468);
			Loadable locA=(Loadable)level.getWall(x,y,plane,(byte)41);
			if(null!=locA){
				// The value from getSize is the key given to the loc loader. The low two bits of
				// getIndex give a rotation from 0 to 3, and lookup gives the shape id compared
				// against LocShape.
				LocDefinition locDef=client.scene.getLocLoader(721905473).get(locA.getSize((byte)-34),(byte)-124);
				int rotation=locA.getIndex((byte)-47)&3;
				int type=locA.lookup(-467976807);
				// When the definition names a map scene, that scene is drawn instead of any lines
				// and the colour choice below is skipped.
				if(locDef.mapSceneId*1903848849!=-1){
					FlagTestC.drawMapScene(gfx,locDef,rotation,screenX,screenY,-281396135);
				}
				else{
					int color=colorNormal;
					// colorAlt replaces colorNormal when interactType is positive.
					if(1775580225*locDef.interactType > 0)
						color=colorAlt;
					// Straight and L walls draw one 4-pixel edge. Rotation 0 draws a vertical line
					// at screenX, 1 a horizontal line at screenY, 2 a vertical line at screenX+3,
					// and 3 a horizontal line at screenY+3.
					if(LocShape.WALL_STRAIGHT.id*-145363503 == type||type==LocShape.WALL_L.id*-145363503){
						if(rotation==0){
							gfx.drawVerticalLine(screenX,screenY,4,color,(byte)-95);
						}
						else if(rotation==1){
							gfx.drawHorizontalLine(screenX,screenY,4,color,-284210151);
						}
						else if(2==rotation){
							gfx.drawVerticalLine(3+screenX,screenY,4,color,(byte)-56);
						}
						else if(rotation==3){
							gfx.drawHorizontalLine(screenX,3+screenY,4,color,607281659);
						}
					}
					// Corner walls mark one pixel at the cell corner chosen by rotation, from
					// (screenX, screenY) for 0 round to (screenX, screenY+3) for 3.
					if(-145363503*LocShape.WALL_CORNER.id == type){
						if(rotation==0){
							gfx.fillRect(screenX,screenY,1,1,color,-685148821);
						}
						else if(1==rotation){
							gfx.fillRect(screenX+3,screenY,1,1,color,686043945);
						}
						else if(rotation==2){
							gfx.fillRect(3+screenX,screenY+3,1,1,color,1140554007);
						}
						else if(3==rotation){
							gfx.fillRect(screenX,3+screenY,1,1,color,1319113426);
						}
					}
					// An L wall also matched the first test, so it gets a second edge here. For
					// example, rotation 0 adds a horizontal line at screenY to the vertical one at
					// screenX.
					if(-145363503*LocShape.WALL_L.id == type){
						if(0==rotation){
							gfx.drawHorizontalLine(screenX,screenY,4,color,493976472);
						}
						else if(rotation==1){
							gfx.drawVerticalLine(screenX+3,screenY,4,color,(byte)-31);
						}
						else if(2==rotation){
							gfx.drawHorizontalLine(screenX,3+screenY,4,color,1196123457);
						}
						else if(rotation==3){
							gfx.drawVerticalLine(screenX,screenY,4,color,(byte)-41);
						}
					}
				}
			}
			// The interactive layer is queried with client.decorFilter. Only diagonal walls get
			// lines here, and they use fixed colours instead of the passed-in ones.
			Loadable locB=(Loadable)level.getInteractive(x,y,plane,client.decorFilter,(byte)-114);
			if(locB!=null){
				LocDefinition locDef=client.scene.getLocLoader(721905473).get(locB.getSize((byte)-39),(byte)-50);
				int rotation=locB.getIndex((byte)-7)&3;
				int type=locB.lookup(-610223165);
				if(-1!=1903848849*locDef.mapSceneId){
					FlagTestC.drawMapScene(gfx,locDef,rotation,screenX,screenY,1359637253);
				}
				else if(LocShape.WALL_DIAGONAL.id*-145363503 == type){
					int color=-1118482;
					if(1775580225*locDef.interactType > 0){
						color=-1179648;
					}
					// Rotations 1 and 3 draw from (screenX, screenY) to (screenX+3, screenY+3);
					// rotations 0 and 2 draw the other diagonal.
					if(rotation!=0&&2!=rotation){
						gfx.drawLine(screenX,screenY,3+screenX,screenY+3,color,-1009842357);
					}
					else{
						gfx.drawLine(screenX,3+screenY,3+screenX,screenY,color,-246253653);
					}
				}
			}
			// Floor decorations appear only when their definition names a map scene; they never
			// get lines.
			Loadable locC=(Loadable)level.getFloorDecoration(x,y,plane,(byte)1);
			if(locC!=null){
				LocDefinition locDef=client.scene.getLocLoader(721905473).get(locC.getSize((byte)-81),(byte)-34);
				int rotation=locC.getIndex((byte)49)&3;
				if(-1 != 1903848849*locDef.mapSceneId){
					FlagTestC.drawMapScene(gfx,locDef,rotation,screenX,screenY,165863758);
				}
			}
		}
		catch(RuntimeException e){
			throw ExceptionWrapper.wrapException(e,"ls.t("+')');
		}
	}
	
}
