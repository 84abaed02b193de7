#!/usr/bin/env python3
"""Keeps R.java and the packed resource table in step.

1. Every R.<type>.<name> that the code names and R.java lacks is added to R.java with the next
   free number of its type.
2. res/values/public.xml pins every resource that R.java names and that the app ships (its own
   res/ and ActionBarSherlock's) to R.java's number; res/values/ids.xml declares every R.id.
Run it after adding a resource or naming a new one in code: python3 tools/genres.py
"""
import glob
import os
import re
import sys

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
R_JAVA = os.path.join(ROOT, 'src/main/java/com/orange/cygnus/webzine/R.java')
RES = os.path.join(ROOT, 'src/main/res')
ABS_RES = os.path.join(ROOT, 'target/unpacked/abs/res')
TYPE_BYTES = {'xml': 0x05}
GENERATED = ('public.xml', 'ids.xml')


def read_r():
    entries = {}
    cur = None
    for line in open(R_JAVA, encoding='utf-8'):
        m = re.search(r'static final class (\w+)', line)
        if m:
            cur = m.group(1)
            entries.setdefault(cur, {})
            continue
        m = re.search(r'public static final int (\w+)\s*=\s*(\w+);', line)
        if m and cur:
            entries[cur][m.group(1)] = int(m.group(2), 0)
    return entries


def add_missing(entries):
    refs = set()
    for d in ('src/main/java', 'stubs/src/main/java'):
        for path in glob.glob(os.path.join(ROOT, d, '**/*.java'), recursive=True):
            if path == R_JAVA:
                continue
            text = open(path, encoding='utf-8').read()
            if 'com.orange.cygnus.webzine' not in text:
                continue
            refs.update(re.findall(r'(?<![\w.])R\.([a-z]+)\.(\w+)', text))
    added = {}
    for t, n in sorted(refs):
        if n in entries.get(t, {}):
            continue
        numbers = entries.setdefault(t, {})
        if numbers:
            value = max(numbers.values()) + 1
        else:
            value = 0x7f000000 | (TYPE_BYTES[t] << 16)
        numbers[n] = value
        added.setdefault(t, []).append((n, value))
    if not added:
        return
    src = open(R_JAVA, encoding='utf-8').read()
    for t, items in added.items():
        lines = ''.join('        public static final int %s = %d;\n' % (n, v) for n, v in items)
        m = re.search(r'public static final class %s \{' % t, src)
        if m:
            # insert before the closing brace of that nested class
            depth, i = 0, m.end() - 1
            while True:
                if src[i] == '{':
                    depth += 1
                elif src[i] == '}':
                    depth -= 1
                    if depth == 0:
                        break
                i += 1
            line_start = src.rfind('\n', 0, i) + 1
            src = src[:line_start] + lines + src[line_start:]
        else:
            end = src.rstrip().rfind('}')
            src = src[:end] + '\n    public static final class %s {\n%s    }\n}\n' % (t, lines)
        print('R.java: added', t, ', '.join(n for n, _ in items))
    open(R_JAVA, 'w', encoding='utf-8').write(src)


def shipped():
    found = set()
    for res in (RES, ABS_RES):
        for d in glob.glob(os.path.join(res, '*')):
            base = os.path.basename(d).split('-')[0]
            for path in glob.glob(os.path.join(d, '*')):
                name = os.path.basename(path)
                if base != 'values':
                    found.add((base, name.split('.')[0]))
                if not name.endswith('.xml') or name in GENERATED:
                    continue
                text = open(path, encoding='utf-8').read()
                found.update(('id', i) for i in re.findall(r'@\+id/(\w+)', text))
                if base != 'values':
                    continue
                for tag, n in re.findall(r'<(\w[\w-]*)\s+name="([\w.]+)"', text):
                    kind = {'string-array': 'array', 'integer-array': 'array', 'declare-styleable': None,
                            'item': None, 'enum': None, 'flag': None, 'eat-comment': None}.get(tag, tag)
                    if kind:
                        found.add((kind, n.replace('.', '_')))
                for t, n in re.findall(r'<item\s+type="(\w+)"\s+name="(\w+)"', text):
                    found.add((t, n))
                for n, t in re.findall(r'<item\s+name="(\w+)"\s+type="(\w+)"', text):
                    found.add((t, n))
    return found


def write_tables(entries):
    ships = shipped()
    style_names = {}
    for res in (RES, ABS_RES):
        for path in glob.glob(os.path.join(res, 'values*/*.xml')):
            for n in re.findall(r'<style\s+name="([\w.]+)"', open(path, encoding='utf-8').read()):
                style_names[n.replace('.', '_')] = n
    pins, seen = [], {}
    for t in sorted(entries):
        for n, v in sorted(entries[t].items(), key=lambda kv: kv[1]):
            if t != 'id' and (t, n) not in ships:
                continue
            if v in seen:
                print('warning: %s/%s and %s share 0x%08x; %s/%s is not pinned' % (t, n, seen[v], v, t, n))
                continue
            seen[v] = '%s/%s' % (t, n)
            name = style_names.get(n, n) if t == 'style' else n
            pins.append('    <public type="%s" name="%s" id="0x%08x"/>' % (t, name, v))
    header = '<?xml version="1.0" encoding="utf-8"?>\n<!-- Generated by tools/genres.py from R.java. -->\n<resources>\n'
    os.makedirs(os.path.join(RES, 'values'), exist_ok=True)
    with open(os.path.join(RES, 'values/public.xml'), 'w', encoding='utf-8') as f:
        f.write(header + '\n'.join(pins) + '\n</resources>\n')
    with open(os.path.join(RES, 'values/ids.xml'), 'w', encoding='utf-8') as f:
        f.write(header + ''.join('    <item type="id" name="%s"/>\n' % n for n in sorted(entries.get('id', {})))
                + '</resources>\n')
    unpinned = sorted({t for t, _ in ships} - {t for t in entries if any((t, n) in ships for n in entries[t])})
    if unpinned:
        print('warning: shipped types with no pin:', ', '.join(unpinned))


def main():
    if not os.path.isdir(ABS_RES):
        sys.exit('run "mvn -q generate-sources" (or any build) once first: ' + ABS_RES + ' is missing')
    entries = read_r()
    add_missing(entries)
    write_tables(read_r())


if __name__ == '__main__':
    main()
