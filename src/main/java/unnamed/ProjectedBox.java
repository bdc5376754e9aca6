/*
 * Turns a bounding box into a screen-space capsule for picking. A bounds method projects the
 * vertical line through the box's horizontal centre, from minY to maxY, with the view matrix, and
 * clips it where it crosses the clip-space plane z = -w. It stores the two screen endpoints and a
 * radius taken from half the box's horizontal diagonal. A touch test then reports whether a screen
 * point lies strictly closer than that radius to the stored segment. The tests only read the
 * fields, so bounds must be computed first. The three bounds methods share one body, as do the
 * five touchesAt methods; contains delegates to the first.
 */
package unnamed;

public class ProjectedBox {
    /**
     * Starts false, so a box never passed to a bounds method fails every touch test; the bounds
     * methods set it false only when both endpoints lie beyond the plane.
     */
    public boolean visible = false;
    /**
     * Screen point for the box.minY end, while x2 and y2 hold the box.maxY end; a clipped end is
     * moved to where the segment meets the plane.
     */
    public int x1;
    public int y1;
    public int x2;
    public int y2;
    /**
     * In screen pixels; the touch tests compare it squared, strictly.
     */
    public int radius;

    // Projects the box's vertical axis to screen space, clipping it against the near plane,
    // and derives a screen radius from the box's horizontal extent.
    public void updateBounds(BoundingBox box, Matrix projection, Matrix view, float camDepth, float camDist, float viewW, float viewH) {
        boolean behind = false;
        this.visible = true;
        // The arithmetic shift rounds down, also for negatives: minX -3 and maxX 0 give -3 >> 1 =
        // -2.
        int px = (box.minX + box.maxX) >> 1;
        int pz = (box.minZ + box.maxZ) >> 1;
        int startY = box.minY;
        // Multiplies (px, startY, pz, 1) by the matrix with its values laid out column by column,
        // so indices 0, 4, 8, 12 give clip x and 3, 7, 11, 15 give w.
        float clipX1 = view.values[0] * px + view.values[4] * startY + view.values[8] * pz + view.values[12];
        float clipY1 = view.values[1] * px + view.values[5] * startY + view.values[9] * pz + view.values[13];
        float clipZ1 = view.values[2] * px + view.values[6] * startY + view.values[10] * pz + view.values[14];
        float w1 = view.values[3] * px + view.values[7] * startY + view.values[11] * pz + view.values[15];
        // An end counts as in front only when clipZ >= -w; otherwise its screen fields keep their
        // earlier values until the clipping step below replaces them.
        if (clipZ1 >= -w1) {
            // Divides by w, scales by viewW and offsets by camDepth; for example clipX 2, w 4,
            // viewW 320 and camDepth 256 give 256 + 320 * 0.5 = 416.
            this.x1 = (int) (camDepth + viewW * clipX1 / w1);
            this.y1 = (int) (camDist + viewH * clipY1 / w1);
        } else {
            behind = true;
        }
        int endY = box.maxY;
        float clipX2 = view.values[0] * px + view.values[4] * endY + view.values[8] * pz + view.values[12];
        float clipY2 = view.values[1] * px + view.values[5] * endY + view.values[9] * pz + view.values[13];
        float clipZ2 = view.values[2] * px + view.values[6] * endY + view.values[10] * pz + view.values[14];
        float w2 = view.values[3] * px + view.values[7] * endY + view.values[11] * pz + view.values[15];
        if (clipZ2 >= -w2) {
            this.x2 = (int) (camDepth + viewW * clipX2 / w2);
            this.y2 = (int) (camDist + viewH * clipY2 / w2);
        } else {
            behind = true;
        }

        if (behind) {
            // With both ends beyond the plane nothing is shown, and the endpoint and radius fields
            // are left as they were.
            if (clipZ1 < -w1 && clipZ2 < -w2) {
                this.visible = false;
            } else if (clipZ1 < -w1) {
                // frac is where z + w reaches zero along the segment. For example clipZ1 -5 and w1
                // 3 give -2, and clipZ2 2 and w2 4 give 6. Then frac is -2 / (-2 - 6) = 0.25, so
                // the new end lies a quarter of the way from the minY end.
                float frac = (clipZ1 + w1) / ((clipZ1 + w1) - (clipZ2 + w2));
                float clipX = clipX1 + frac * (clipX2 - clipX1);
                float clipY = clipY1 + frac * (clipY2 - clipY1);
                float clipW = w1 + frac * (w2 - w1);
                this.x1 = (int) (camDepth + viewW * clipX / clipW);
                this.y1 = (int) (camDist + viewH * clipY / clipW);
            } else if (clipZ2 < -w2) {
                // Mirrors the case above with the ends swapped: frac now runs from the maxY end
                // toward the minY end.
                float frac = (clipZ2 + w2) / ((clipZ2 + w2) - (clipZ1 + w1));
                float clipX = clipX2 + frac * (clipX1 - clipX2);
                float clipY = clipY2 + frac * (clipY1 - clipY2);
                float clipW = w2 + frac * (w1 - w2);
                this.x2 = (int) (camDepth + viewW * clipX / clipW);
                this.y2 = (int) (camDist + viewH * clipY / clipW);
            }
        }

        if (this.visible) {
            // Half the diagonal of the box's x-z footprint; extents of 60 and 80 give sqrt(3600 +
            // 6400) = 100, halved to 50.
            float halfDiag = (float) Math.sqrt(Math.pow(box.maxX - box.minX, 2.0D) + Math.pow(box.maxZ - box.minZ, 2.0D)) / 2.0F;
            // The radius is measured at whichever end has the larger clipZ / w; on a tie the maxY
            // end is used.
            if (clipZ1 / w1 > clipZ2 / w2) {
                // Offsets that end's clip x by halfDiag through the projection's first column and
                // translation terms, then projects it like the endpoints. Subtracting the
                // endpoint's screen x leaves the radius in pixels.
                float radiusX = clipX1 + projection.values[0] * halfDiag + projection.values[12];
                float radiusW = w1 + projection.values[3] * halfDiag + projection.values[15];
                this.radius = (int) (camDepth - this.x1 + viewW * radiusX / radiusW);
            } else {
                float radiusX = clipX2 + projection.values[0] * halfDiag + projection.values[12];
                float radiusW = w2 + projection.values[3] * halfDiag + projection.values[15];
                this.radius = (int) (camDepth - this.x2 + viewW * radiusX / radiusW);
            }

            this.visible = true;
        }

    }

    /**
     * Same computation as updateBounds, step for step, writing the same fields.
     */
    public void refreshBounds(BoundingBox box, Matrix projection, Matrix view, float camDepth, float camDist, float viewW, float viewH) {
        boolean behind = false;
        this.visible = true;
        int px = (box.minX + box.maxX) >> 1;
        int pz = (box.minZ + box.maxZ) >> 1;
        int startY = box.minY;
        float clipX1 = view.values[0] * px + view.values[4] * startY + view.values[8] * pz + view.values[12];
        float clipY1 = view.values[1] * px + view.values[5] * startY + view.values[9] * pz + view.values[13];
        float clipZ1 = view.values[2] * px + view.values[6] * startY + view.values[10] * pz + view.values[14];
        float w1 = view.values[3] * px + view.values[7] * startY + view.values[11] * pz + view.values[15];
        if (clipZ1 >= -w1) {
            this.x1 = (int) (camDepth + viewW * clipX1 / w1);
            this.y1 = (int) (camDist + viewH * clipY1 / w1);
        } else {
            behind = true;
        }

        int endY = box.maxY;
        float clipX2 = view.values[0] * px + view.values[4] * endY + view.values[8] * pz + view.values[12];
        float clipY2 = view.values[1] * px + view.values[5] * endY + view.values[9] * pz + view.values[13];
        float clipZ2 = view.values[2] * px + view.values[6] * endY + view.values[10] * pz + view.values[14];
        float w2 = view.values[3] * px + view.values[7] * endY + view.values[11] * pz + view.values[15];
        // When minY equals maxY both ends project to the same point, a zero-length segment that
        // the touch tests treat as a circle.
        if (clipZ2 >= -w2) {
            this.x2 = (int) (camDepth + viewW * clipX2 / w2);
            this.y2 = (int) (camDist + viewH * clipY2 / w2);
        } else {
            behind = true;
        }

        if (behind) {
            // Only this case hides the box; with one end clipped, visible stays true and the
            // remaining piece is kept.
            if (clipZ1 < -w1 && clipZ2 < -w2) {
                this.visible = false;
            } else if (clipZ1 < -w1) {
                float frac = (clipZ1 + w1) / ((clipZ1 + w1) - (clipZ2 + w2));
                float clipX = clipX1 + frac * (clipX2 - clipX1);
                float clipY = clipY1 + frac * (clipY2 - clipY1);
                float clipW = w1 + frac * (w2 - w1);
                this.x1 = (int) (camDepth + viewW * clipX / clipW);
                this.y1 = (int) (camDist + viewH * clipY / clipW);
            } else if (clipZ2 < -w2) {
                float frac = (clipZ2 + w2) / ((clipZ2 + w2) - (clipZ1 + w1));
                float clipX = clipX2 + frac * (clipX1 - clipX2);
                float clipY = clipY2 + frac * (clipY1 - clipY2);
                float clipW = w2 + frac * (w1 - w2);
                this.x2 = (int) (camDepth + viewW * clipX / clipW);
                this.y2 = (int) (camDist + viewH * clipY / clipW);
            }
        }

        if (this.visible) {
            float halfDiag = (float) Math.sqrt(Math.pow(box.maxX - box.minX, 2.0D) + Math.pow(box.maxZ - box.minZ, 2.0D)) / 2.0F;
            if (clipZ1 / w1 > clipZ2 / w2) {
                float radiusX = clipX1 + projection.values[0] * halfDiag + projection.values[12];
                float radiusW = w1 + projection.values[3] * halfDiag + projection.values[15];
                this.radius = (int) (camDepth - this.x1 + viewW * radiusX / radiusW);
            } else {
                float radiusX = clipX2 + projection.values[0] * halfDiag + projection.values[12];
                float radiusW = w2 + projection.values[3] * halfDiag + projection.values[15];
                this.radius = (int) (camDepth - this.x2 + viewW * radiusX / radiusW);
            }

            this.visible = true;
        }

    }

    // Tests whether the point lies within radius of the projected segment (x1, y1)-(x2, y2).
    public boolean touchesAt(int x, int y) {
        // Returns false while no visible projection is stored.
        if (!this.visible) {
            return false;
        } else {
            int dx = this.x2 - this.x1;
            int dy = this.y2 - this.y1;
            // Zero when both ends coincide; that case never reaches the division below.
            int lenSq = dx * dx + dy * dy;
            // This is (x - x1, y - y1) dotted with (dx, dy), written out; its sign and its size
            // against lenSq tell which part of the segment is nearest.
            int dot = x * dx + y * dy - (this.x1 * dx + this.y1 * dy);
            int dx1;
            int dy1;
            // A non-positive dot means the minY end is nearest, so plain distance to (x1, y1) is
            // used; a zero-length segment also lands here, since its dot is 0.
            if (dot <= 0) {
                dx1 = this.x1 - x;
                dy1 = this.y1 - y;
                return dx1 * dx1 + dy1 * dy1 < this.radius * this.radius;
            } else if (dot > lenSq) {
                dx1 = this.x2 - x;
                dy1 = this.y2 - y;
                return dx1 * dx1 + dy1 * dy1 < this.radius * this.radius;
            } else {
                // Fixed-point fraction along the segment; fewer bits for large values to avoid overflow.
                int shift = 10;
                // dot is positive here, so the mask test is true once dot reaches 2097152, 2 to
                // the 21st.
                if (dot != (dot & 0x1FFFFF)) {
                    shift = 5;
                }

                // Example: segment (0,0)-(10,0) and point (4,3) give dx 10, lenSq 100 and dot 40.
                // The fraction is 40960 / 100 = 409, and 10 * 409 >> 10 = 3, so dx1 = -1 and dy1 =
                // -3. The squared distance is 10, while the exact value is 9, because the fraction
                // is truncated.
                dot = (dot << shift) / lenSq;
                dx1 = this.x1 + (dx * dot >> shift) - x;
                dy1 = this.y1 + (dy * dot >> shift) - y;
                // A point exactly radius away counts as outside.
                return dx1 * dx1 + dy1 * dy1 < this.radius * this.radius;
            }
        }
    }

    /** The same as touchesAt, under the name the pick code uses. */
    public boolean contains(int x, int y) {
        return this.touchesAt(x, y);
    }

    /**
     * Same test as touchesAt, line for line.
     */
    public boolean touchesAtB(int x, int y) {
        if (!this.visible) {
            return false;
        } else {
            int dx = this.x2 - this.x1;
            int dy = this.y2 - this.y1;
            int lenSq = dx * dx + dy * dy;
            int dot = x * dx + y * dy - (this.x1 * dx + this.y1 * dy);
            int dx1;
            int dy1;
            if (dot <= 0) {
                dx1 = this.x1 - x;
                dy1 = this.y1 - y;
                return dx1 * dx1 + dy1 * dy1 < this.radius * this.radius;
            } else if (dot > lenSq) {
                dx1 = this.x2 - x;
                dy1 = this.y2 - y;
                return dx1 * dx1 + dy1 * dy1 < this.radius * this.radius;
            } else {
                int shift = 10;
                if (dot != (dot & 0x1FFFFF)) {
                    shift = 5;
                }

                dot = (dot << shift) / lenSq;
                dx1 = this.x1 + (dx * dot >> shift) - x;
                dy1 = this.y1 + (dy * dot >> shift) - y;
                return dx1 * dx1 + dy1 * dy1 < this.radius * this.radius;
            }
        }
    }

    /**
     * Same test as touchesAt; with radius 0 nothing passes, since no squared distance is below 0.
     */
    public boolean touchesAtC(int x, int y) {
        if (!this.visible) {
            return false;
        } else {
            int dx = this.x2 - this.x1;
            int dy = this.y2 - this.y1;
            int lenSq = dx * dx + dy * dy;
            int dot = x * dx + y * dy - (this.x1 * dx + this.y1 * dy);
            int dx1;
            int dy1;
            if (dot <= 0) {
                dx1 = this.x1 - x;
                dy1 = this.y1 - y;
                return dx1 * dx1 + dy1 * dy1 < this.radius * this.radius;
            } else if (dot > lenSq) {
                dx1 = this.x2 - x;
                dy1 = this.y2 - y;
                return dx1 * dx1 + dy1 * dy1 < this.radius * this.radius;
            } else {
                int shift = 10;
                if (dot != (dot & 0x1FFFFF)) {
                    shift = 5;
                }

                dot = (dot << shift) / lenSq;
                dx1 = this.x1 + (dx * dot >> shift) - x;
                dy1 = this.y1 + (dy * dot >> shift) - y;
                return dx1 * dx1 + dy1 * dy1 < this.radius * this.radius;
            }
        }
    }

    /**
     * Same test as touchesAt; x and y must be in the screen space that the bounds methods write to
     * x1 through y2.
     */
    public boolean touchesAtD(int x, int y) {
        if (!this.visible) {
            return false;
        } else {
            int dx = this.x2 - this.x1;
            int dy = this.y2 - this.y1;
            int lenSq = dx * dx + dy * dy;
            int dot = x * dx + y * dy - (this.x1 * dx + this.y1 * dy);
            int dx1;
            int dy1;
            if (dot <= 0) {
                dx1 = this.x1 - x;
                dy1 = this.y1 - y;
                return dx1 * dx1 + dy1 * dy1 < this.radius * this.radius;
            } else if (dot > lenSq) {
                dx1 = this.x2 - x;
                dy1 = this.y2 - y;
                return dx1 * dx1 + dy1 * dy1 < this.radius * this.radius;
            } else {
                int shift = 10;
                if (dot != (dot & 0x1FFFFF)) {
                    shift = 5;
                }

                dot = (dot << shift) / lenSq;
                dx1 = this.x1 + (dx * dot >> shift) - x;
                dy1 = this.y1 + (dy * dot >> shift) - y;
                return dx1 * dx1 + dy1 * dy1 < this.radius * this.radius;
            }
        }
    }

    /**
     * Same computation as updateBounds, writing the same fields.
     */
    public void recomputeBounds(BoundingBox box, Matrix projection, Matrix view, float camDepth, float camDist, float viewW, float viewH) {
        boolean behind = false;
        this.visible = true;
        int px = (box.minX + box.maxX) >> 1;
        int pz = (box.minZ + box.maxZ) >> 1;
        int startY = box.minY;
        float clipX1 = view.values[0] * px + view.values[4] * startY + view.values[8] * pz + view.values[12];
        float clipY1 = view.values[1] * px + view.values[5] * startY + view.values[9] * pz + view.values[13];
        float clipZ1 = view.values[2] * px + view.values[6] * startY + view.values[10] * pz + view.values[14];
        float w1 = view.values[3] * px + view.values[7] * startY + view.values[11] * pz + view.values[15];
        if (clipZ1 >= -w1) {
            this.x1 = (int) (camDepth + viewW * clipX1 / w1);
            this.y1 = (int) (camDist + viewH * clipY1 / w1);
        } else {
            behind = true;
        }

        int endY = box.maxY;
        float clipX2 = view.values[0] * px + view.values[4] * endY + view.values[8] * pz + view.values[12];
        float clipY2 = view.values[1] * px + view.values[5] * endY + view.values[9] * pz + view.values[13];
        float clipZ2 = view.values[2] * px + view.values[6] * endY + view.values[10] * pz + view.values[14];
        float w2 = view.values[3] * px + view.values[7] * endY + view.values[11] * pz + view.values[15];
        if (clipZ2 >= -w2) {
            this.x2 = (int) (camDepth + viewW * clipX2 / w2);
            this.y2 = (int) (camDist + viewH * clipY2 / w2);
        } else {
            behind = true;
        }

        if (behind) {
            if (clipZ1 < -w1 && clipZ2 < -w2) {
                this.visible = false;
            } else if (clipZ1 < -w1) {
                float frac = (clipZ1 + w1) / ((clipZ1 + w1) - (clipZ2 + w2));
                float clipX = clipX1 + frac * (clipX2 - clipX1);
                float clipY = clipY1 + frac * (clipY2 - clipY1);
                float clipW = w1 + frac * (w2 - w1);
                this.x1 = (int) (camDepth + viewW * clipX / clipW);
                this.y1 = (int) (camDist + viewH * clipY / clipW);
            } else if (clipZ2 < -w2) {
                float frac = (clipZ2 + w2) / ((clipZ2 + w2) - (clipZ1 + w1));
                float clipX = clipX2 + frac * (clipX1 - clipX2);
                float clipY = clipY2 + frac * (clipY1 - clipY2);
                float clipW = w2 + frac * (w1 - w2);
                this.x2 = (int) (camDepth + viewW * clipX / clipW);
                this.y2 = (int) (camDist + viewH * clipY / clipW);
            }
        }

        if (this.visible) {
            // Only the x and z extents count, so a tall thin box gets the same radius as a flat
            // one with the same footprint.
            float halfDiag = (float) Math.sqrt(Math.pow(box.maxX - box.minX, 2.0D) + Math.pow(box.maxZ - box.minZ, 2.0D)) / 2.0F;
            if (clipZ1 / w1 > clipZ2 / w2) {
                float radiusX = clipX1 + projection.values[0] * halfDiag + projection.values[12];
                float radiusW = w1 + projection.values[3] * halfDiag + projection.values[15];
                this.radius = (int) (camDepth - this.x1 + viewW * radiusX / radiusW);
            } else {
                float radiusX = clipX2 + projection.values[0] * halfDiag + projection.values[12];
                float radiusW = w2 + projection.values[3] * halfDiag + projection.values[15];
                this.radius = (int) (camDepth - this.x2 + viewW * radiusX / radiusW);
            }

            this.visible = true;
        }

    }

    /**
     * Same test as touchesAt, line for line.
     */
    public boolean touchesAtE(int x, int y) {
        if (!this.visible) {
            return false;
        } else {
            int dx = this.x2 - this.x1;
            int dy = this.y2 - this.y1;
            int lenSq = dx * dx + dy * dy;
            int dot = x * dx + y * dy - (this.x1 * dx + this.y1 * dy);
            int dx1;
            int dy1;
            if (dot <= 0) {
                dx1 = this.x1 - x;
                dy1 = this.y1 - y;
                return dx1 * dx1 + dy1 * dy1 < this.radius * this.radius;
            } else if (dot > lenSq) {
                dx1 = this.x2 - x;
                dy1 = this.y2 - y;
                return dx1 * dx1 + dy1 * dy1 < this.radius * this.radius;
            } else {
                int shift = 10;
                if (dot != (dot & 0x1FFFFF)) {
                    shift = 5;
                }

                // Integer division rounds the fraction down, by under one step of 1024, or of 32
                // once the shift drops to 5.
                dot = (dot << shift) / lenSq;
                dx1 = this.x1 + (dx * dot >> shift) - x;
                dy1 = this.y1 + (dy * dot >> shift) - y;
                return dx1 * dx1 + dy1 * dy1 < this.radius * this.radius;
            }
        }
    }
}
