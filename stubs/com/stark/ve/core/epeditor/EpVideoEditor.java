// Stand-in for the maker's video editor library (not served): builds ffmpeg commands run by VideoHandle.EpEditor.
package com.stark.ve.core.epeditor;

import com.stark.ve.core.EditorListener;
import com.stark.ve.core.VideoEditor;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import VideoHandle.EpEditor;
import stark.common.basic.media.audio.AudioFormat;
import stark.common.basic.media.video.VideoFormat;
import stark.common.basic.utils.WorkPathUtil;

/**
 * {@link VideoEditor} that runs ffmpeg through {@link EpEditor}. Every edit writes a new file in the
 * app's work folder; listeners are called on the main thread.
 */
public class EpVideoEditor implements VideoEditor {

    /** Makes width and height even, as x264 with yuv420p needs. */
    private static final String EVEN = "scale=trunc(iw/2)*2:trunc(ih/2)*2";
    private static final Pattern FPS = Pattern.compile(", (\\d+(?:\\.\\d+)?) fps");
    private static final Pattern ROTATION = Pattern.compile("(?:rotation of|rotate\\s*:)\\s*(-?\\d+)");

    @Override
    public void rotate(String videoPath, int degree, boolean isReverse, EditorListener listener) {
        String out = WorkPathUtil.generateVideoFilePath(videoPath);
        int turn = ((((degree % 360) + 360) % 360 + 45) / 90 % 4) * 90;
        List<String> filters = new ArrayList<>();
        if (turn == 90) {
            filters.add("transpose=cclock");
        } else if (turn == 180) {
            filters.add("hflip,vflip");
        } else if (turn == 270) {
            filters.add("transpose=clock");
        }
        if (isReverse) {
            filters.add("vflip");
        }
        filters.add(EVEN);
        List<String> args = input(videoPath);
        args.add("-vf");
        args.add(String.join(",", filters));
        h264Aac(args);
        args.add(out);
        EpEditor.execCmd(args, new EpEditorCallback(this, listener, out, null));
    }

    @Override
    public void merge(List<String> videoPaths, EditorListener listener) {
        final List<String> paths = new ArrayList<>(videoPaths);
        final String out = WorkPathUtil.generateVideoFilePath(paths.isEmpty() ? null : paths.get(0));
        final EpEditorCallback callback = new EpEditorCallback(this, listener, out, null);
        background(new Runnable() {
            @Override
            public void run() {
                int n = paths.size();
                String[] infos = new String[n];
                boolean anyAudio = false;
                for (int i = 0; i < n; i++) {
                    infos[i] = EpEditor.readInfo(paths.get(i));
                    if (!EpEditor.hasStream(infos[i], "Video")) {
                        callback.onFailure();
                        return;
                    }
                    anyAudio |= EpEditor.hasStream(infos[i], "Audio");
                }
                if (n == 0) {
                    callback.onFailure();
                    return;
                }
                int[] size = displaySize(infos[0]);
                String fps = frameRate(infos[0]);
                int w = size[0] / 2 * 2;
                int h = size[1] / 2 * 2;
                if (w < 2 || h < 2) {
                    callback.onFailure();
                    return;
                }
                List<String> args = new ArrayList<>();
                StringBuilder graph = new StringBuilder();
                StringBuilder concatIn = new StringBuilder();
                long totalMs = 0;
                for (int i = 0; i < n; i++) {
                    args.add("-i");
                    args.add(paths.get(i));
                    long ms = EpEditor.durationMs(infos[i]);
                    totalMs += ms;
                    graph.append('[').append(i).append(":v:0]scale=").append(w).append(':').append(h)
                        .append(":force_original_aspect_ratio=decrease,pad=").append(w).append(':').append(h)
                        .append(":(ow-iw)/2:(oh-ih)/2,setsar=1,fps=").append(fps)
                        .append(",format=yuv420p[v").append(i).append("];");
                    concatIn.append("[v").append(i).append(']');
                    if (anyAudio) {
                        if (EpEditor.hasStream(infos[i], "Audio")) {
                            graph.append('[').append(i).append(":a:0]");
                        } else {
                            // Silence as long as this video, so the next clip's sound stays in step.
                            graph.append("anullsrc=r=44100:cl=stereo,atrim=duration=")
                                .append(Math.max(0.1, ms / 1000.0)).append(',');
                        }
                        graph.append("aformat=sample_fmts=fltp:sample_rates=44100:channel_layouts=stereo[a")
                            .append(i).append("];");
                        concatIn.append("[a").append(i).append(']');
                    }
                }
                graph.append(concatIn).append("concat=n=").append(n).append(":v=1:a=")
                    .append(anyAudio ? 1 : 0).append("[v]").append(anyAudio ? "[a]" : "");
                args.add("-filter_complex");
                args.add(graph.toString());
                args.add("-map");
                args.add("[v]");
                if (anyAudio) {
                    args.add("-map");
                    args.add("[a]");
                }
                h264Aac(args);
                args.add(out);
                EpEditor.execCmd(args, totalMs, callback);
            }
        });
    }

    @Override
    public void videoToGif(final String videoPath, final int width, final int height, final int fps,
                           final float speed, EditorListener listener) {
        final String out = WorkPathUtil.generateFilePath(".gif");
        final EpEditorCallback callback = new EpEditorCallback(this, listener, out, null);
        background(new Runnable() {
            @Override
            public void run() {
                float sp = speed > 0 ? speed : 1f;
                String w = width > 0 ? String.valueOf(width) : "iw";
                String h = height > 0 ? String.valueOf(height) : "ih";
                List<String> args = new ArrayList<>();
                Collections.addAll(args, "-i", videoPath, "-filter_complex");
                args.add("[0:v:0]setpts=PTS/" + sp + ",fps=" + (fps > 0 ? fps : 10) + ",scale=" + w + ":" + h
                    + ":flags=lanczos,setsar=1,split[a][b];[a]palettegen=stats_mode=diff[p];[b][p]paletteuse");
                args.add("-an");
                args.add("-loop");
                args.add("0");
                args.add(out);
                EpEditor.execCmd(args, (long) (EpEditor.durationMs(EpEditor.readInfo(videoPath)) / sp), callback);
            }
        });
    }

    /**
     * Re-encodes to H.264/AAC mp4 at about width x height (turned to the video's own orientation) and
     * the given video bitrate in bit/s (0 or less: quality-based).
     */
    public void compress(String videoPath, int width, int height, int bitrate, EditorListener listener) {
        String out = WorkPathUtil.generateVideoFilePath(videoPath);
        int w = Math.max(2, width / 2 * 2);
        int h = Math.max(2, height / 2 * 2);
        int big = Math.max(w, h);
        int small = Math.min(w, h);
        List<String> args = input(videoPath);
        args.add("-vf");
        args.add("scale='if(gte(iw,ih)," + big + "," + small + ")'"
            + ":'if(gte(iw,ih)," + small + "," + big + ")',setsar=1");
        if (bitrate > 0) {
            args.add("-b:v");
            args.add(String.valueOf(bitrate));
        } else {
            args.add("-crf");
            args.add("28");
        }
        h264Aac(args);
        args.add(out);
        EpEditor.execCmd(args, new EpEditorCallback(this, listener, out, null));
    }

    /** Writes the video into another container: H.264/AAC, or MPEG-4/MP3 for AVI. */
    public void convertFormat(String videoPath, VideoFormat format, EditorListener listener) {
        String out = format == VideoFormat.MP4
            ? WorkPathUtil.generateVideoFilePath(videoPath) : WorkPathUtil.generateFilePath(format.getSuffix());
        List<String> args = input(videoPath);
        args.add("-vf");
        args.add(EVEN);
        if (format == VideoFormat.AVI) {
            Collections.addAll(args, "-c:v", "mpeg4", "-q:v", "3", "-pix_fmt", "yuv420p", "-c:a", "libmp3lame", "-q:a", "4");
        } else {
            if (format == VideoFormat.THREE_GP) {
                Collections.addAll(args, "-profile:v", "baseline");
            }
            h264Aac(args);
        }
        args.add(out);
        EpEditor.execCmd(args, new EpEditorCallback(this, listener, out, null));
    }

    /** Writes the first audio stream as an audio file of the given format. */
    public void extractAudio(String videoPath, AudioFormat format, EditorListener listener) {
        String out = WorkPathUtil.generateFilePath(format.getSuffix());
        List<String> args = new ArrayList<>();
        Collections.addAll(args, "-i", videoPath, "-map", "0:a:0", "-vn");
        if (format == AudioFormat.MP3) {
            Collections.addAll(args, "-c:a", "libmp3lame", "-q:a", "2");
        }
        args.add(out);
        EpEditor.execCmd(args, new EpEditorCallback(this, listener, out, null));
    }

    /** "-i path" and the stream choice: first video, first audio if there is one. */
    private static List<String> input(String path) {
        List<String> args = new ArrayList<>();
        Collections.addAll(args, "-i", path, "-map", "0:v:0", "-map", "0:a:0?");
        return args;
    }

    private static void h264Aac(List<String> args) {
        Collections.addAll(args, "-c:v", "libx264", "-preset", "veryfast", "-pix_fmt", "yuv420p",
            "-c:a", "aac", "-movflags", "+faststart");
    }

    private static void background(Runnable r) {
        new Thread(r, "EpVideoEditor").start();
    }

    /** Size of the first video stream as shown (width and height swapped for a quarter turn). */
    private static int[] displaySize(String info) {
        int[] size = EpEditor.videoSize(info);
        Matcher r = ROTATION.matcher(info);
        if (r.find() && Math.abs(Integer.parseInt(r.group(1))) % 180 == 90) {
            return new int[]{size[1], size[0]};
        }
        return size;
    }

    /** Frame rate of the first video stream (30 if not told); all parts must share one for concat. */
    private static String frameRate(String info) {
        Matcher m = FPS.matcher(info);
        if (m.find()) {
            double fps = Double.parseDouble(m.group(1));
            if (fps >= 1 && fps <= 60) {
                return m.group(1);
            }
        }
        return "30";
    }
}
