/*
 * Decodes a definition record from an opcode stream in which each opcode byte is followed by its
 * payload and a zero byte ends the record. Opcode 2 sets the revision from an unsigned short;
 * opcode 4 reads a count byte and then that many pairs of unsigned shorts into primaryKeys and
 * secondaryKeys. All of the read loops delegate to readRecord, while readField and readFieldAlt
 * decode one opcode the same way without exception wrapping.
 */
package unnamed;

public class DefinitionData extends Resource implements Decodable {

    static String label;
    public int[] primaryKeys;
    public int[] secondaryKeys;
    public int revision;
    public int count;

    /** The record's opcode stream, read by readRecords. */
    @Override
    public void decode(Buffer data) {
        this.readRecords(data);
    }

    // Reads opcodes until a zero terminator.
    void readRecords(Buffer data) {
        while(true) {
            int op = data.readUnsignedByte(275397242);
            if(op == 0) {
                return;
            }

            // Opcodes other than 2 and 4 read nothing, so any payload they carry would be read as
            // the next opcode.
            this.readRecord(data, op, (byte) -35);
        }
    }

    /**
     * Same loop as readRecords, with runtime failures rethrown through ExceptionWrapper.wrap.
     */
    void readRecordsChecked(Buffer data, int dummy) {
        try {
            while(true) {
                int op = data.readUnsignedByte(275397242);
                if(op == 0) {
                    return;
                }

                this.readRecord(data, op, (byte) -7);
            }
        } catch (RuntimeException runtimeexception) {
            throw ExceptionWrapper.wrap(runtimeexception, "aac.y(" + ')');
        }
    }

    void readRecord(Buffer data, int opcode, byte dummy) {
        try {
            if(2 == opcode) {
                // Both fields are kept in scaled form; the two array sizes and the loop bound all
                // use the same count * 719505025 expression, so they agree in length.
                this.revision = data.readUnsignedShort(1363152009) * -16695747;
            } else if(4 == opcode) {
                this.count = data.readUnsignedByte(275397242) * 1449621889;
                this.primaryKeys = new int[719505025 * this.count];
                this.secondaryKeys = new int[this.count * 719505025];

                // Keys are interleaved in the stream: with count 2 the bytes after it are p0, s0,
                // p1, s1, each an unsigned short.
                for(int i = 0; i < 719505025 * this.count; ++i) {
                    this.primaryKeys[i] = data.readUnsignedShort(-44995701);
                    this.secondaryKeys[i] = data.readUnsignedShort(1921157619);
                }
            }

        } catch (RuntimeException runtimeexception) {
            throw ExceptionWrapper.wrap(runtimeexception, "aac.s(" + ')');
        }
    }

    DefinitionData() {
        try {
            // A record without opcode 2 or 4 keeps these zeros and leaves both key arrays null.
            this.count = 0;
            this.revision = 0;
        } catch (RuntimeException runtimeexception) {
            throw ExceptionWrapper.wrap(runtimeexception, "aac.<init>(" + ')');
        }
    }

    void readRecordsPlain(Buffer data) {
        while(true) {
            int op = data.readUnsignedByte(275397242);
            if(op == 0) {
                return;
            }

            this.readRecord(data, op, (byte) -32);
        }
    }

    void readField(Buffer data, int opcode) {
        if(2 == opcode) {
            this.revision = data.readUnsignedShort(813278780) * -16695747;
        } else if(4 == opcode) {
            this.count = data.readUnsignedByte(275397242) * 1449621889;
            this.primaryKeys = new int[719505025 * this.count];
            this.secondaryKeys = new int[this.count * 719505025];

            for(int i = 0; i < 719505025 * this.count; ++i) {
                this.primaryKeys[i] = data.readUnsignedShort(-136503751);
                this.secondaryKeys[i] = data.readUnsignedShort(-380845953);
            }
        }
    }

    void readFieldAlt(Buffer data, int opcode) {
        if(2 == opcode) {
            this.revision = data.readUnsignedShort(1696560504) * -16695747;
        } else if(4 == opcode) {
            this.count = data.readUnsignedByte(275397242) * 1449621889;
            this.primaryKeys = new int[719505025 * this.count];
            this.secondaryKeys = new int[this.count * 719505025];

            for(int i = 0; i < 719505025 * this.count; ++i) {
                this.primaryKeys[i] = data.readUnsignedShort(126853484);
                this.secondaryKeys[i] = data.readUnsignedShort(-288952856);
            }
        }
    }
}
