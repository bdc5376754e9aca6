package unnamed;

/**
 * A named list of NetEvents kept in compareLevels order, plus a node count. When the last event is
 * released, the queue removes itself.
 */
public class ElementQueue extends Context {

   /**
    * Returns -1 when the list is empty, and otherwise the count of the first event.
    */
   int getHeadId() {
      return ((Resource)this.entries.sentinel).next != this.entries.sentinel?642285985 * ((NetEvent)((Resource)this.entries.sentinel).next).count:-1;
   }

   ElementQueue(String var1) {
      try {
         this.name = var1;
         this.entries = new NodeList();
      } catch (RuntimeException var3) {
         throw ExceptionWrapper.wrapException(var3, "ane.<init>(" + ')');
      }
   }

   /**
    * The event is detached first so that it is never linked into two lists at once. An empty list
    * returns true after appending. A match on the first node returns false. A match on a later
    * node returns true. No match on a non-empty list appends at the tail and returns false.
    */
   boolean addOrMerge(NetEvent var1, int var2) {
      try {
         boolean var3 = true;
         var1.detach(1976659102);

         for(NetEvent var4 = (NetEvent)this.entries.getFirst((byte)-56); null != var4; var4 = (NetEvent)this.entries.cursorNext((byte)-106)) {
            if(ViewportFitter.compareLevels(642285985 * var1.count, 642285985 * var4.count, 1278238120)) {
               LinkedNodeHandler.linkNodeAfter(var1, var4, (byte)-67);
               // Every insert path bumps size exactly once.
               this.size += 1794633865;
               return !var3;
            }

            var3 = false;
         }

         this.entries.addTail(var1, (byte)-21);
         this.size += 1794633865;
         return var3;
      } catch (RuntimeException var5) {
         throw ExceptionWrapper.wrapException(var5, "ane.s(" + ')');
      }
   }

   int peekId() {
      return ((Resource)this.entries.sentinel).next != this.entries.sentinel?642285985 * ((NetEvent)((Resource)this.entries.sentinel).next).count:-1;
   }

   int peekHeadId() {
      return ((Resource)this.entries.sentinel).next != this.entries.sentinel?642285985 * ((NetEvent)((Resource)this.entries.sentinel).next).count:-1;
   }

   int headIdChecked(byte var1) {
      try {
         return ((Resource)this.entries.sentinel).next != this.entries.sentinel?642285985 * ((NetEvent)((Resource)this.entries.sentinel).next).count:-1;
      } catch (RuntimeException var3) {
         throw ExceptionWrapper.wrapException(var3, "ane.y(" + ')');
      }
   }

   boolean insertOrMerge(NetEvent var1) {
      boolean var2 = true;
      var1.detach(2009741992);

      for(NetEvent var3 = (NetEvent)this.entries.getFirst((byte)-66); null != var3; var3 = (NetEvent)this.entries.cursorNext((byte)7)) {
         if(ViewportFitter.compareLevels(642285985 * var1.count, 642285985 * var3.count, -408981044)) {
            LinkedNodeHandler.linkNodeAfter(var1, var3, (byte)72);
            this.size += 1794633865;
            return !var2;
         }

         var2 = false;
      }

      this.entries.addTail(var1, (byte)-10);
      this.size += 1794633865;
      return var2;
   }

   int headKey() {
      return ((Resource)this.entries.sentinel).next != this.entries.sentinel?642285985 * ((NetEvent)((Resource)this.entries.sentinel).next).count:-1;
   }

   boolean putAndCheck(NetEvent var1) {
      boolean var2 = true;
      var1.detach(2073414001);

      for(NetEvent var3 = (NetEvent)this.entries.getFirst((byte)-85); null != var3; var3 = (NetEvent)this.entries.cursorNext((byte)-9)) {
         if(ViewportFitter.compareLevels(642285985 * var1.count, 642285985 * var3.count, 1111456435)) {
            LinkedNodeHandler.linkNodeAfter(var1, var3, (byte)13);
            this.size += 1794633865;
            return !var2;
         }

         var2 = false;
      }

      this.entries.addTail(var1, (byte)-9);
      this.size += 1794633865;
      return var2;
   }

   boolean addChecked(NetEvent var1) {
      boolean var2 = true;
      var1.detach(1894716610);

      for(NetEvent var3 = (NetEvent)this.entries.getFirst((byte)-33); null != var3; var3 = (NetEvent)this.entries.cursorNext((byte)24)) {
         if(ViewportFitter.compareLevels(642285985 * var1.count, 642285985 * var3.count, -324853578)) {
            LinkedNodeHandler.linkNodeAfter(var1, var3, (byte)-51);
            this.size += 1794633865;
            return !var2;
         }

         var2 = false;
      }

      this.entries.addTail(var1, (byte)48);
      this.size += 1794633865;
      return var2;
   }

   /**
    * The head id is read before removal, so the result tells whether the head changed. When the
    * last event leaves, the queue unlinks itself, lowers Constants.entryCount, is scheduled with
    * the removed event's deadline, and returns false. size drops even if var1 was not in this
    * queue.
    */
   boolean releaseChecked(NetEvent var1, int var2) {
      try {
         int var3 = this.headIdChecked((byte)107);
         var1.detach(1995236754);
         this.size -= 1794633865;
         // once empty, the queue removes itself and is handed back for scheduling
         if(0 == 1023182265 * this.size) {
            this.unlink((byte)65);
            this.detach(1933537136);
            Constants.entryCount -= 961974799;
            Constants.fallbackTable.schedule(this, var1.deadline * 3762602883376521041L);
            return false;
         } else {
            return var3 != this.headIdChecked((byte)112);
         }
      } catch (RuntimeException var4) {
         throw ExceptionWrapper.wrapException(var4, "ane.h(" + ')');
      }
   }

   boolean release(NetEvent var1) {
      int var2 = this.headIdChecked((byte)41);
      var1.detach(2001699677);
      this.size -= 1794633865;
      if(0 == 1023182265 * this.size) {
         this.unlink((byte)-21);
         this.detach(2052614719);
         Constants.entryCount -= 961974799;
         Constants.fallbackTable.schedule(this, var1.deadline * 3762602883376521041L);
         return false;
      } else {
         return var2 != this.headIdChecked((byte)19);
      }
   }

   boolean releaseSecond(NetEvent var1) {
      int var2 = this.headIdChecked((byte)99);
      var1.detach(2001839369);
      this.size -= 1794633865;
      if(0 == 1023182265 * this.size) {
         this.unlink((byte)-5);
         this.detach(1911940888);
         Constants.entryCount -= 961974799;
         Constants.fallbackTable.schedule(this, var1.deadline * 3762602883376521041L);
         return false;
      } else {
         return var2 != this.headIdChecked((byte)97);
      }
   }

   /**
    * Returns null when the signature is empty, does not end in 'Y', or the popped count is 0 or
    * less. The count is popped whenever the 'Y' is present.
    */
   static final int[] readIntArray(String var0, ScriptStack var1, int var2) {
      try {
         int[] var3 = null;
         // a trailing 'Y' in the signature means an int array follows on the stack
         if(var0.length() > 0 && var0.charAt(var0.length() - 1) == 89) {
            int var4 = var1.intStack[(var1.stackPtr -= 213589497) * -638249911];
            if(var4 > 0) {
               var3 = new int[var4];

               // Pops from the top into the last slot first, so stack order is kept. For example,
               // a stack ending 10, 20, 30, 3 yields {10, 20, 30}.
               while(var4-- > 0) {
                  var3[var4] = var1.intStack[(var1.stackPtr -= 213589497) * -638249911];
               }
            }
         }

         return var3;
      } catch (RuntimeException var5) {
         throw ExceptionWrapper.wrapException(var5, "ane.la(" + ')');
      }
   }


   /** The count of the first event, or -1 when the list is empty (short name of headIdChecked). */
   int y(int unused) {
      return this.headIdChecked((byte)unused);
   }

   /** Short name of addOrMerge. */
   boolean s(NetEvent event, int unused) {
      return this.addOrMerge(event, unused);
   }

   /** Takes the queue out of the NodeList it is in. */
   void as(int unused) {
      this.unlink(unused);
   }
}
